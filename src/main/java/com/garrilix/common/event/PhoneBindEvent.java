package com.garrilix.common.event;

/** Posted when a phone number has been bound; tag names the flow that asked for it. */
public class PhoneBindEvent {
    private final boolean isSuccess;
    private final String tag;

    public PhoneBindEvent(boolean isSuccess, String tag) {
        this.isSuccess = isSuccess;
        this.tag = tag;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getTag() {
        return tag;
    }
}
