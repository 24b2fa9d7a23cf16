// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Builder for the drama home widget (a list of dramas that opens into a player), with the
// setters the app chains.
package com.bytedance.sdk.dp;

public class DPWidgetDramaHomeParams {
    boolean showPageTitle = true;
    boolean showBackBtn;
    boolean showChangeBtn;
    /** Free episodes per drama; -1 = not set (the catalogue's value, else all free). */
    int freeSet = -1;
    /** Episodes unlocked per reward; -1 = not set (the catalogue's value, else 1). */
    int lockSet = -1;
    int topDramaId;
    IDPDramaListener listener;
    IDPAdListener adListener;

    private DPWidgetDramaHomeParams() {
    }

    public static DPWidgetDramaHomeParams obtain() {
        return new DPWidgetDramaHomeParams();
    }

    public DPWidgetDramaHomeParams showPageTitle(boolean show) {
        this.showPageTitle = show;
        return this;
    }

    public DPWidgetDramaHomeParams showBackBtn(boolean show) {
        this.showBackBtn = show;
        return this;
    }

    public DPWidgetDramaHomeParams showChangeBtn(boolean show) {
        this.showChangeBtn = show;
        return this;
    }

    /** Episodes 1..count of every drama play without unlocking. */
    public DPWidgetDramaHomeParams freeSet(int count) {
        this.freeSet = count;
        return this;
    }

    /** How many episodes one unlock (reward) opens, starting at the blocked one. */
    public DPWidgetDramaHomeParams lockSet(int count) {
        this.lockSet = count;
        return this;
    }

    /** This drama is listed first (ignored when not in the catalogue). */
    public DPWidgetDramaHomeParams topDramaId(int dramaId) {
        this.topDramaId = dramaId;
        return this;
    }

    public DPWidgetDramaHomeParams listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDramaHomeParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
