/*
 * Holds an ad error's numeric code and message, set only by the two-argument constructor; the
 * no-argument form leaves the code at 0 and the message null.
 */
package com.qq.e.comm.util;

public class AdError {

  private int errorCode;
  private String errorMsg;

  public AdError() {
  }

  public AdError(int errorCode, String errorMsg) {
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
  }

  /**
   * 错误码
   */
  public int getErrorCode() {
    return this.errorCode;
  }

  /**
   * 错误信息描述
   */
  public String getErrorMsg() {
    return this.errorMsg;
  }
}
