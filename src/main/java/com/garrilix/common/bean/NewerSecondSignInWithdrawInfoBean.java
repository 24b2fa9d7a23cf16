package com.garrilix.common.bean;

/**
 * A sign-in day's pay-out details: the amount, the tier id and the account type it goes to.
 */
public class NewerSecondSignInWithdrawInfoBean {
    private int day;
    private String money;
    private String withdraw_id;
    private String pay_type;

    public int getDay() {
        return day;
    }

    public String getMoney() {
        return money;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public String getPay_type() {
        return pay_type;
    }
}
