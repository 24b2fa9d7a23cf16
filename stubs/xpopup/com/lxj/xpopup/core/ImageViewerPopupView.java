// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * The library's image viewer popup. The app only names the type (in a listener interface), so the
 * stand-in is a plain full-window popup without image paging.
 */
public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
