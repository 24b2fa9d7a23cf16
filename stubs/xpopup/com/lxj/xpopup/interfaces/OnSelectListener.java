// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.interfaces;

/** Called when an item of a list popup (asAttachList) is chosen. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
