// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// What the callers do with a widget: take its Fragment, move it to an episode / feed page, ask it
// about the back key, refresh it, destroy it.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    /** The widget's content, to be added by the host. Always the same instance. */
    Fragment getFragment();

    /** Releases the widget; callbacks stop after this. */
    void destroy();

    /** Drama widgets: jump to the given 1-based episode. Others ignore it. */
    void setCurrentDramaIndex(int index);

    /** Feed widgets: show the given 0-based feed position. Others ignore it. */
    void setCurrentPage(int position);

    /**
     * Whether the host may handle the back key. When the widget has an inner page open (a drama
     * opened from the drama home, a news detail) it closes that page and returns false.
     */
    boolean canBackPress();

    /** Refreshes the content (the feed loads a new batch and goes back to its first item). */
    void backRefresh();
}
