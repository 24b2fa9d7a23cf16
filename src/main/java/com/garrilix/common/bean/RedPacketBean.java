package com.garrilix.common.bean;

/**
 * The new user's red packet as paid: its gold.
 */
public class RedPacketBean {
    public String hongbao_gold;

    public String getHongbao_gold() {
        return hongbao_gold;
    }
}
