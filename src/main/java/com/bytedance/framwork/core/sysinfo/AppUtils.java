/*
 * Reads two facts without throwing: the app's display name from its label resource, and the CPU
 * hardware line from /proc/cpuinfo.
 */
package com.bytedance.framwork.core.sysinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class AppUtils {

    public static String getAppName(Context context) {
        String appName = "";
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            try {
                PackageManager pm = applicationContext.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // A label given as a literal string rather than a resource has labelRes 0, so
                    // the name stays empty.
                    if (applicationInfo != null && applicationInfo.labelRes > 0) {
                        appName = applicationContext.getString(applicationInfo.labelRes);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Throwable ignored){
        }

        return appName;
    }

    public static String getCpuHardware(){
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            try {
                String text;
                while ((text = br.readLine()) != null) {
                    if (text.contains("Hardware")) {
                        // Returns the text after the first colon with leading whitespace kept, so
                        // "Hardware\t: XYZ" gives " XYZ"; a matching line without a colon throws
                        // and ends in null.
                        return text.split(":")[1];
                    }
                }
            } finally {
                // Closing the BufferedReader also closes the FileReader under it.
                br.close();
            }
        } catch (Exception e){
        }
        return null;
    }
}
