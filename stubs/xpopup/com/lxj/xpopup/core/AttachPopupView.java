// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup placed next to the builder's atView: below it (popupPosition Bottom, or when there is
 * more room below), otherwise above it; its left edge lines up with the anchor's, moved by
 * offsetX, and it keeps offsetY away from the anchor. It stays inside the window. Without an
 * anchor it sits in the middle.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        int w = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        int h = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        boolean anchored = popupInfo != null && popupInfo.atView != null;
        return sized(w, h, anchored ? Gravity.TOP | Gravity.START : Gravity.CENTER);
    }

    @Override
    void onContentLaidOut(View content) {
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        int anchorLeft = at[0] - me[0];
        int anchorTop = at[1] - me[1];
        int anchorBottom = anchorTop + anchor.getHeight();
        int h = content.getHeight();
        boolean below = popupInfo.popupPosition == PopupPosition.Bottom
                || getHeight() - anchorBottom >= h
                || getHeight() - anchorBottom >= anchorTop;
        float x = anchorLeft + popupInfo.offsetX;
        float y = below ? anchorBottom + popupInfo.offsetY : anchorTop - h - popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        y = Math.max(0, Math.min(y, getHeight() - h));
        content.setX(x);
        content.setY(y);
    }
}
