// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Entry point. The stand-in is "initialised" once its drama catalogue (dramas.json next to this
// class, read as a class-path resource) has loaded; isInitSuccess() reports exactly that.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final DPFactoryImpl FACTORY = new DPFactoryImpl();

    private DPSdk() {
    }

    /** True when the content catalogue is available (loaded on first use, result kept). */
    public static boolean isInitSuccess() {
        return DramaCatalog.get() != null;
    }

    /** The widget factory; never null. */
    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
