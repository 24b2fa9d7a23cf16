package com.garrilix.common.bean;

/**
 * The server's answer to the target user's one-off withdrawal: the amount paid out.
 */
public class TargetWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
