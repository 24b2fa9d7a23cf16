/*
 * Closes a Closeable while swallowing every Throwable, and does nothing when given null.
 */
package com.bytedance.framwork.core.settings;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }
}
