// Stand-in for the content SDK's in-app push view (com.bytedance.sdk.dp.proguard.innerpush.DPInnerPushView), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.innerpush;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;

/**
 * A pushed feed shown over the page; a click on it opens the player (DPInnerPushView$1). It must
 * declare no anonymous class: DPInnerPushView$1 is the binary name of the app's woven click
 * listener.
 */
public class DPInnerPushView extends FrameLayout {
    Object mFeed;
    DPWidgetInnerPushParams mParams;

    public DPInnerPushView(Context context, Object feed, DPWidgetInnerPushParams params) {
        super(context);
        mFeed = feed;
        mParams = params;
        setOnClickListener(new DPInnerPushView$1(this));
    }

    /** Called when the push is dismissed. */
    void onHide() {
    }
}
