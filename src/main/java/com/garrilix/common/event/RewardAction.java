package com.garrilix.common.event;

/** Reward-video positions of the withdraw tab: the reward is earned, or the claim is skipped. */
public class RewardAction {
    public static final int EARNED = 1105;
    public static final int SKIPPED = 1106;
}
