// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor view. */
public enum PopupPosition {
    Bottom
}
