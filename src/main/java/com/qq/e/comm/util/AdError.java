package com.qq.e.comm.util;

public class AdError {

  private int ग़;
  private String ݽ;

  /**
   * The no-argument constructor leaves the code at 0 and the message null.
   */
  public AdError() {
  }

  public AdError(int errorCode, String errorMsg) {
    this.ग़ = errorCode;
    this.ݽ = errorMsg;
  }

  /**
   * 错误码
   */
  public int getErrorCode() {
    return this.ग़;
  }

  /**
   * 错误信息描述
   */
  public String getErrorMsg() {
    return this.ݽ;
  }
}
