// Stand-in for the content SDK's package helper (com.bytedance.sdk.dp.proguard.utils.PackageUtils), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Package-manager lookups about the app itself.
 */
public class PackageUtils {
    /** The content providers the app's manifest declares, or null when they cannot be read. */
    public static ProviderInfo[] getProviders(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (Exception e) {
            return null;
        }
    }
}
