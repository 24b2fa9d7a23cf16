// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Builder for a drama detail (player) widget, with the setters the app chains.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDramaDetailParams {
    DPDrama drama;
    int bottomOffset;
    int scriptTipsTopMargin;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDramaListener listener;
    IDPAdListener adListener;

    private DPWidgetDramaDetailParams() {
    }

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    /** The drama to play; playback starts at its current episode (1 when unset). */
    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        this.drama = drama;
        return this;
    }

    public DPWidgetDramaDetailParams bottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        return this;
    }

    public DPWidgetDramaDetailParams scriptTipsTopMargin(int topMargin) {
        this.scriptTipsTopMargin = topMargin;
        return this;
    }

    /**
     * hide = false shows a close button; tapping it calls closeListener (if any) and then
     * IDPDramaListener.onDPClose().
     */
    public DPWidgetDramaDetailParams hideClose(boolean hide, View.OnClickListener closeListener) {
        this.hideClose = hide;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDramaDetailParams listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDramaDetailParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
