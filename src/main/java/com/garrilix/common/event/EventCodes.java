package com.garrilix.common.event;

/**
 * Reward-video positions of the withdraw panels: the video that unlocks a withdrawal, one of the
 * "watch N videos" gate, and the one that resumes the page's ads.
 */
public class EventCodes {
    public static final int REQUEST_AD = 1107;
    public static final int VIDEO_WATCHED = 1108;
    public static final int RESUME_AD = 1109;
}
