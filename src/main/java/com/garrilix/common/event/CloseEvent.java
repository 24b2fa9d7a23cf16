package com.garrilix.common.event;

/** Posted when the phone-binding page is left. */
public class CloseEvent {
    private final boolean isClose;

    public CloseEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }
}
