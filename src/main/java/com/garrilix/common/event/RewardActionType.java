package com.garrilix.common.event;

/** Reward-video positions of the home feed: the circle red packet, the yuanbao, the new-user red packet. */
public class RewardActionType {
    public static final int FIRST = 1101;
    public static final int SECOND = 1102;
    public static final int THIRD = 1103;
}
