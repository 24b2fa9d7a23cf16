// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Handed to IDPDrawListener.onQuizBindData for one feed item in quiz mode.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    /**
     * Reports the option the user picked (index into the options list). The first valid answer for
     * an item is kept and comes back as lastAnswer when the item is bound again.
     */
    void reportResult(int selectedIndex);
}
