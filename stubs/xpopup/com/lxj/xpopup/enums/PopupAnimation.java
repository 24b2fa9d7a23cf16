// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.enums;

/** Built-in popup animations. The stand-in stores the choice and shows popups without animation. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
