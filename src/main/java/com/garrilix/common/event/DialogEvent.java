package com.garrilix.common.event;

/** Posted when the home feed starts its chain of start-up dialogs. */
public class DialogEvent {
    private final boolean isShow;

    public DialogEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
