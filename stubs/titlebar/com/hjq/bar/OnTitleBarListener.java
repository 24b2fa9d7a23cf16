// Stand-in for TitleBar (com.github.getActivity:TitleBar, JitPack, 10.x), written from the app's callers.
package com.hjq.bar;

/** Click callbacks of a TitleBar. */
public interface OnTitleBarListener {
    /** The left (back) view was clicked. Does nothing unless overridden. */
    default void onLeftClick(TitleBar titleBar) {
    }
}
