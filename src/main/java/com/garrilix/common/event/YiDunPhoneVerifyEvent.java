package com.garrilix.common.event;

/** The outcome of the one-click phone check, with the check's code and message on failure. */
public class YiDunPhoneVerifyEvent {
    private final Boolean isSuccess;
    private final int code;
    private final String message;

    public YiDunPhoneVerifyEvent(Boolean isSuccess, int code, String message) {
        this.isSuccess = isSuccess;
        this.code = code;
        this.message = message;
    }

    public Boolean isSuccess() {
        return isSuccess;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
