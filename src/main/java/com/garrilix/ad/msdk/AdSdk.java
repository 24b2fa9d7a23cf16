package com.garrilix.ad.msdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSdkInitializer;

/**
 * The app's entry to the ad SDK: starts it, optionally with the server's user group for targeting.
 */
public class AdSdk {

    public static void initAd(Application app, AdSdkInitializer.InitCallback callback, boolean debug) {
        AdSdkInitializer.init(app, new HashMap<>(), callback);
    }

    /** Starts the SDK with the user group groupKey=groupValue; callback gets 1 (loaded), 0 (timeout) or 2 (already started). */
    public static void initAdWithGroup(Application app, String groupKey, String groupValue,
                                       AdSdkInitializer.InitCallback callback, boolean debug) {
        Map<String, String> customInfos = new HashMap<>();
        if (groupKey != null && !groupKey.isEmpty()) {
            customInfos.put(groupKey, groupValue == null ? "" : groupValue);
        }
        AdSdkInitializer.init(app, customInfos, callback);
    }
}
