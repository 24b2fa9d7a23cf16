// Stand-in for the Pandora (volcengine video) common SDK (com.pandora.common.env), written from the app's callers, not the vendor's code.
package com.pandora.common.env;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Global environment of the video SDK. The app never sets it up, so every value comes from the
 * running Application: the app id is a number derived from the package name, the app name is the
 * application label and the region is "china".
 */
public final class Env {

    private static volatile AppLogClient appLogClient;

    private Env() {
    }

    /** The running Application, or null when there is none. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }

    /** A decimal number (parsable as long); "0" without an application. */
    public static String getAppID() {
        Context c = getApplicationContext();
        return c == null ? "0" : String.valueOf(c.getPackageName().hashCode() & 0x7fffffff);
    }

    /** The application label, else the package name; "" without an application. */
    public static String getAppName() {
        Context c = getApplicationContext();
        if (c == null) {
            return "";
        }
        try {
            ApplicationInfo ai = c.getApplicationInfo();
            CharSequence label = ai == null ? null : c.getPackageManager().getApplicationLabel(ai);
            if (label != null && label.length() > 0) {
                return label.toString();
            }
        } catch (Throwable ignored) {
            // falls back to the package name
        }
        return c.getPackageName();
    }

    public static String getAppRegion() {
        return "china";
    }

    public static AppLogClient getAppLogClient() {
        if (appLogClient == null) {
            synchronized (Env.class) {
                if (appLogClient == null) {
                    appLogClient = new AppLogClient(getAppID());
                }
            }
        }
        return appLogClient;
    }
}
