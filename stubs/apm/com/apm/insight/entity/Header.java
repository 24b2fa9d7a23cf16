// Stand-in for the APM Insight crash SDK (com.apm.insight.entity), written from the app's callers, not the vendor's code.
package com.apm.insight.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Header of a crash report: a map of app, device, process, locale and memory fields.
 */
public final class Header {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    private Header() {
    }

    /** A header with the app's package, version and the creation time. (Scrambled: ग़.) */
    public static Header create(Context context) {
        Header h = new Header();
        h.fields.put("timestamp", System.currentTimeMillis());
        if (context != null) {
            h.fields.put("package", context.getPackageName());
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                h.fields.put("app_version", pi.versionName);
                h.fields.put("version_code", pi.versionCode);
            } catch (Throwable ignored) {
                // no package info: version fields are left out
            }
        }
        return h;
    }

    /** Adds device model, brand and OS version. (Scrambled: ዴ.) */
    public static void addDeviceInfo(Header header) {
        if (header == null) {
            return;
        }
        header.fields.put("device_model", Build.MODEL);
        header.fields.put("device_brand", Build.BRAND);
        header.fields.put("device_manufacturer", Build.MANUFACTURER);
        header.fields.put("os", "Android");
        header.fields.put("os_version", Build.VERSION.RELEASE);
        header.fields.put("os_api", Build.VERSION.SDK_INT);
    }

    /** Adds process id and the current thread's name. (Scrambled: Ꮻ.) */
    public static void addProcessInfo(Header header) {
        if (header == null) {
            return;
        }
        header.fields.put("pid", Process.myPid());
        header.fields.put("thread", Thread.currentThread().getName());
    }

    /** Adds language, region and time zone. (Scrambled: ᎃ.) */
    public void addLocaleInfo() {
        Locale l = Locale.getDefault();
        fields.put("language", l.getLanguage());
        fields.put("region", l.getCountry());
        fields.put("timezone", TimeZone.getDefault().getID());
    }

    /** Adds the VM's memory figures. (Scrambled: Ꮷ.) */
    public void addMemoryInfo() {
        Runtime rt = Runtime.getRuntime();
        fields.put("memory_max", rt.maxMemory());
        fields.put("memory_total", rt.totalMemory());
        fields.put("memory_free", rt.freeMemory());
    }

    /** Adds the SDK's own identification. (Scrambled: ࡩ.) */
    public void addSdkInfo() {
        fields.put("sdk_name", "apm-insight-stand-in");
        fields.put("sdk_version", "0");
    }

    @Override
    public String toString() {
        return "Header" + fields;
    }
}
