// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * A popup whose content sits at the bottom of the window, full width unless popupWidth is set,
 * and no taller than getMaxHeight() when that is above 0.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        int w = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.MATCH_PARENT;
        int h = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        return sized(w, h, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
