package com.garrilix.common.event;

/** The outcome of a captcha check. */
public class YiDunVerifyEvent {
    private final boolean isSuccess;

    public YiDunVerifyEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
