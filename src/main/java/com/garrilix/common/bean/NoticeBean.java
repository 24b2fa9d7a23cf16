package com.garrilix.common.bean;

/**
 * Posted on the EventBus when the home feed shows new balances: red paper and yuanbao, each as
 * shown (two decimals) with its unit.
 */
public class NoticeBean {
    private final String gold;
    private final String ybgold;
    private final String goldUnit;
    private final String ybUnit;

    public NoticeBean(String gold, String ybgold, String goldUnit, String ybUnit) {
        this.gold = gold;
        this.ybgold = ybgold;
        this.goldUnit = goldUnit;
        this.ybUnit = ybUnit;
    }

    public String getGold() {
        return gold;
    }

    public String getYbgold() {
        return ybgold;
    }

    public String getGoldUnit() {
        return goldUnit;
    }

    public String getYbUnit() {
        return ybUnit;
    }
}
