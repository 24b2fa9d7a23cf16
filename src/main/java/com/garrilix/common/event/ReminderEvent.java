package com.garrilix.common.event;

/** Posted when the calendar reminder has been written (true) or taken away (false). */
public class ReminderEvent {
    private final boolean isSuccess;

    public ReminderEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
