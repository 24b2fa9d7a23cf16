// Stand-in for the content SDK's log helper (com.bytedance.sdk.dp.proguard.utils.LogUtils), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.utils;

import android.util.Log;

/**
 * Debug log: the parts are joined with spaces, the first part serving as the tag.
 */
public class LogUtils {
    public static void log(Object... parts) {
        if (parts == null || parts.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            if (i > 1) {
                sb.append(' ');
            }
            sb.append(parts[i]);
        }
        Log.d(String.valueOf(parts[0]), sb.toString());
    }
}
