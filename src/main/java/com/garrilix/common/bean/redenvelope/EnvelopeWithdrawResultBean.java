package com.garrilix.common.bean.redenvelope;

/**
 * The answer to a step of the red-envelope withdrawal: the amount paid out.
 */
public class EnvelopeWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
