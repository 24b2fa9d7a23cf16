package com.garrilix.common.event;

/** An ad of the given position has been shown (isShowing) or closed. */
public class YdVerifyEvent {
    public int adPosition;
    public boolean isShowing;

    public YdVerifyEvent(int adPosition, boolean isShowing) {
        this.adPosition = adPosition;
        this.isShowing = isShowing;
    }
}
