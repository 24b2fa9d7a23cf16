// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup whose content sits in the middle of the window. The content is popupWidth x popupHeight
 * when the builder sets them, otherwise it wraps the implementation layout (80% of the window wide
 * when that layout is match_parent).
 */
public class CenterPopupView extends BasePopupView {

    /** The container holding the implementation view (the inflated getImplLayoutId() layout). */
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = getContentContainer();
    }

    @Override
    LayoutParams contentLayoutParams() {
        int w = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        int h = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        return sized(w, h, Gravity.CENTER);
    }

    /** Content that asks to fill its parent and gets no popupWidth is given 80% of the window's width. */
    @Override
    void prepareImplView(View impl) {
        centerIfUnset(impl);
        if (getPopupWidth() <= 0 && impl.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            impl.getLayoutParams().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
    }
}
