// Stand-in for GuideView (com.binioter:guideview:1.0.0), written from the app's callers.
package com.binioter.guideview;

import android.content.Context;

/** Dimension helper. */
public class DimenUtil {
    private DimenUtil() {
    }

    /** Converts dp to pixels with the display density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
