package com.garrilix.common.event;

/** Reward-video position of the red-envelope group. */
public class AdPosition {
    public static final int RED_ENVELOPE_REWARD = 1112;
}
