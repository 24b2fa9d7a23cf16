package com.garrilix.common.event;

/** Reward-video position of the short-drama tab's new-user red packet. */
public class EventCode {
    public static final int REWARD_VIDEO = 1104;
}
