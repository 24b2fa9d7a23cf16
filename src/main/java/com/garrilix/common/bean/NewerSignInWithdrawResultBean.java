package com.garrilix.common.bean;

/**
 * The pay-out of a sign-in day: the amount, the day it signed, and whether the seven days are done.
 */
public class NewerSignInWithdrawResultBean {
    private String money;
    private int day;
    private boolean is_finish;

    public String getMoney() {
        return money;
    }

    public int getDay() {
        return day;
    }

    public boolean isIs_finish() {
        return is_finish;
    }
}
