// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the mediation SDK. No network: {@link #initialize} "loads" the configuration by
 * posting to the main thread, after which every registered config callback fires (on the main
 * thread). When {@link GMAdConfig#failLoads} is set the configuration never loads, so config
 * callbacks never fire.
 */
public final class GMMediationAdSdk {

    private static final Object LOCK = new Object();
    private static final List<GMSettingConfigCallback> pendingCallbacks = new ArrayList<>();
    private static volatile boolean configLoaded;
    private static volatile GMAdConfig adConfig;
    private static volatile Context appContext;
    private static Handler mainHandler;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        adConfig = config;
        if (GMAdConfig.failLoads) {
            return;
        }
        main().post(() -> {
            List<GMSettingConfigCallback> toFire;
            synchronized (LOCK) {
                if (configLoaded) {
                    return;
                }
                configLoaded = true;
                toFire = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();
            }
            for (GMSettingConfigCallback cb : toFire) {
                cb.configLoad();
            }
        });
    }

    /** The configuration the SDK was last started with (null before initialize). */
    static GMAdConfig config() {
        return adConfig;
    }

    /**
     * Fires the callback on the main thread once the configuration is loaded: right away (posted)
     * when it already is, otherwise when the load completes.
     */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (LOCK) {
            if (!configLoaded) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        main().post(callback::configLoad);
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
