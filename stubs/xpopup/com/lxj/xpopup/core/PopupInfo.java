// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * The options an XPopup.Builder collects; asCustom/asLoading/... hand them to the popup as
 * {@link BasePopupView#popupInfo}. A popup shown without a builder uses the defaults below.
 */
public class PopupInfo {
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int offsetX;
    public int offsetY;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public boolean isLightNavigationBar;
    public boolean isRequestFocus = true;
    public boolean isClickThrough;
    public boolean isTouchThrough;
}
