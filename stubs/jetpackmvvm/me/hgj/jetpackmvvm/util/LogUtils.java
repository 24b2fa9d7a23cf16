// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.util;

import android.util.Log;

/** Debug logging helper. */
public final class LogUtils {
    private static final String DEFAULT_TAG = "JetpackMvvm";

    private LogUtils() {
    }

    /** Logs [msg] at debug level under the library's default tag. */
    public static void debugInfo(String msg) {
        Log.d(DEFAULT_TAG, msg == null ? "null" : msg);
    }
}
