package com.garrilix.common.event;

/** Asks the pages behind a dialog to refresh their data. */
public class RefreshEvent {
    private final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
