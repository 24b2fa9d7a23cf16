// Stand-in for the APM Insight crash SDK (com.apm.insight), written from the app's callers, not the vendor's code.
package com.apm.insight;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.apm.applog.AppLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide state of the crash SDK: the application context, the app id and the common
 * parameters. No setter is called by the app, so the context is the running Application and
 * the app id is derived from its package name.
 * (Scrambled name in the callers: com.apm.insight.u1383, see the mapping table.)
 */
public final class InsightRuntime {

    private static final InsightRuntime INSTANCE = new InsightRuntime();

    private InsightRuntime() {
    }

    /** The running Application, or null when there is none. (Scrambled: ኬ.) */
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Throwable t) {
            return null;
        }
    }

    /** (Scrambled: ग़.) */
    public static InsightRuntime getInstance() {
        return INSTANCE;
    }

    /** Numeric app id derived from the package name; "0" without a context. (Scrambled: ᆢ.) */
    public String getAppId() {
        Context c = getApplicationContext();
        if (c == null) {
            return "0";
        }
        return String.valueOf(c.getPackageName().hashCode() & 0x7fffffff);
    }

    /** Parameters attached to every report: app, version, device and OS. (Scrambled: Ԝ.) */
    public Map<String, Object> getCommonParamsMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        String aid = getAppId();
        m.put("aid", aid);
        Context c = getApplicationContext();
        if (c != null) {
            m.put("package", c.getPackageName());
            try {
                PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                m.put("app_version", pi.versionName);
                m.put("version_code", pi.versionCode);
            } catch (Throwable ignored) {
                // no package info: version fields are left out
            }
        }
        AppLog log = AppLog.getInstance(aid);
        if (log != null) {
            m.put("device_id", log.getDid());
        }
        m.put("os", "Android");
        m.put("os_version", Build.VERSION.RELEASE);
        m.put("os_api", Build.VERSION.SDK_INT);
        m.put("device_model", Build.MODEL);
        m.put("device_brand", Build.BRAND);
        m.put("device_manufacturer", Build.MANUFACTURER);
        return m;
    }
}
