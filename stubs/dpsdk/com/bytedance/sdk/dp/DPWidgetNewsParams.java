// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Builder for a one-channel news widget, with the setters the app chains.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    boolean showRefreshAnim;
    String channelCategory = "__all__";
    IDPNewsListener listener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        this.showRefreshAnim = show;
        return this;
    }

    /** Channel to show; null or empty means "__all__". */
    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category == null || category.isEmpty() ? "__all__" : category;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
