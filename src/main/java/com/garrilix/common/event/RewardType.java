package com.garrilix.common.event;

/** Reward-video positions of the daily tasks: a task red packet or the yuanbao claim. */
public class RewardType {
    public static final int TASK_RED_PACKET = 1110;
    public static final int YUANBAO = 1111;
}
