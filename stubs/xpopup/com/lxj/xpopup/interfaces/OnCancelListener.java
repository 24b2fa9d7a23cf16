// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a confirm popup is clicked. */
public interface OnCancelListener {
    void onCancel();
}
