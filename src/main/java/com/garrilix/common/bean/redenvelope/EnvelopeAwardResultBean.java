package com.garrilix.common.bean.redenvelope;

/**
 * What a tapped red envelope holds: type 0 a coupon, type 1 cash to withdraw.
 */
public class EnvelopeAwardResultBean {
    private int hongbao_type;

    public int getHongbao_type() {
        return hongbao_type;
    }
}
