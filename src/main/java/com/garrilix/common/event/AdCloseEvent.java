package com.garrilix.common.event;

/** Posted when a reward dialog of the given tag closes. */
public class AdCloseEvent {
    private final String tag;
    private final boolean isClose;

    public AdCloseEvent(String tag, boolean isClose) {
        this.tag = tag;
        this.isClose = isClose;
    }
}
