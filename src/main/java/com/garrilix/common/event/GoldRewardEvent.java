package com.garrilix.common.event;

/** Posted when the gold of a reward dialog has been taken. */
public class GoldRewardEvent {
    private final boolean isTaken;
    private final int rewardType;

    public GoldRewardEvent(boolean isTaken, int rewardType) {
        this.isTaken = isTaken;
        this.rewardType = rewardType;
    }
}
