package com.garrilix.common.event;

/** Posted when a web page screen closes; pageName names the screen. */
public class WebPageCloseEvent {
    public final String pageName;

    public WebPageCloseEvent(String pageName) {
        this.pageName = pageName;
    }
}
