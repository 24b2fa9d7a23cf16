package com.garrilix.common.event;

/**
 * Posted when a reward video (or a rewarded full-screen ad) ends: type is the ad request's type
 * (16000, 19000, ...), position the slot the screen asked for (setParams' first argument) and
 * adEcpm the shown ad's eCPM, which screens send on as the claim's fc.
 */
public class RewardEvent {
    private int type;
    private int position;
    private String adEcpm = "";

    public RewardEvent() {
    }

    public RewardEvent(int type, int position, String adEcpm) {
        this.type = type;
        this.position = position;
        this.adEcpm = adEcpm;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getAdEcpm() {
        return adEcpm;
    }

    @Override
    public String toString() {
        return "RewardEvent{type=" + type + ", position=" + position + ", adEcpm=" + adEcpm + "}";
    }
}
