package com.garrilix.ad.msdk;

import com.garrilix.common.app.App;

import unnamed.DebugFlags;

/**
 * The application as the ad module sees it.
 */
public class AppHolder {

    public static App getApp() {
        return App.instance;
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug;
    }
}
