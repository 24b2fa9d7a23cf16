// Stand-in for the content SDK's settings uploader (com.bytedance.sdk.dp.proguard.cp.a), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.cp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the app's parameters for the player settings service. No network: the last upload is
 * kept in memory, and only while sending is enabled.
 */
public class a {

    /** Key under which the app's parameters are uploaded. */
    public static String b = "app_info";

    private static a instance;
    private static String host = "";

    private boolean sendEnabled = true;
    private boolean debug = false;
    private final Map<String, Object> uploaded = new HashMap<>();

    private a() {
    }

    /** The shared uploader. */
    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Sets the settings host ("" = the default). */
    public static void a(String settingsHost) {
        host = settingsHost == null ? "" : settingsHost;
    }

    /** Uploads the parameters (kept in memory while sending is enabled). */
    public void a(Map<String, Object> params) {
        if (sendEnabled && params != null) {
            synchronized (uploaded) {
                uploaded.putAll(params);
            }
        }
    }

    /** Switches sending on or off. */
    public void a(boolean enabled) {
        sendEnabled = enabled;
    }

    /** Switches debug logging on or off. */
    public void b(boolean enabled) {
        debug = enabled;
    }
}
