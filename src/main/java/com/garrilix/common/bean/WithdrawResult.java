package com.garrilix.common.bean;

/**
 * A withdrawal's answer: the amount paid, how it was paid and what the payment popup shows.
 */
public class WithdrawResult {
    private int status;
    private String money;
    /** 1 WeChat, 2 Alipay (the app sets it from the request it sent). */
    private String payType;
    private String withdrawTips;
    /** A big withdrawal is paid after a check by the customer service. */
    private boolean is_big;
    private String detx_btn_text;
    private String waiter_url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public boolean is_big() {
        return is_big;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public String getWaiter_url() {
        return waiter_url;
    }
}
