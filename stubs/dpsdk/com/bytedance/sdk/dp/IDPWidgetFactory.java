// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// DPSdk.factory(): builds the widgets and answers drama catalogue requests. The create methods
// return null while the SDK is not ready (DPSdk.isInitSuccess() false). Requests always answer
// later on the main thread through the callback (never inside the call itself).
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPWidgetFactory {

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<? extends DPDrama> list);
    }

    /** Drama player for params.drama. */
    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    /** Drama home: the catalogue as a list; opening an entry plays it with free / locked episodes. */
    IDPWidget createDramaHome(DPWidgetDramaHomeParams params);

    /**
     * Short-video feed (optionally in quiz mode). Not called directly by the app's sources: its
     * missing helper (unnamed.DrawWidgetFactory.createDrawWidget) is expected to call it.
     */
    IDPWidget createDraw(DPWidgetDrawParams params);

    /**
     * News list of one channel. Not called directly by the app's sources: its missing helper
     * (unnamed.DPSdkHelper.createNewsWidget) is expected to call it.
     */
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    /** Page (1-based) of the catalogue with at most count dramas; past the end: an empty list. */
    void requestAllDrama(int page, int count, DramaCallback callback);

    /** The catalogue dramas with these ids, in the order asked; onError when none is known. */
    void requestDrama(List<Long> ids, DramaCallback callback);
}
