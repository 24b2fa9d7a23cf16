package com.garrilix.common.event;

/** Posted by the short-drama tab when the seven-day sign-in is due. */
public class SignInEvent {
    private final boolean isShow;

    public SignInEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
