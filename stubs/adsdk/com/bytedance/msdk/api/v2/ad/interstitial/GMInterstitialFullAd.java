// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMAdConfig;

/**
 * An interstitial (full-screen) ad: loads (or fails when {@link GMAdConfig#failLoads} is set);
 * shown, it is a placeholder that closes after {@link #SHOW_MILLIS} or on a tap.
 */
public class GMInterstitialFullAd {
    public static final long SHOW_MILLIS = 2000;

    /** The outcome of loading. */
    public interface LoadCallback {
        void onInterstitialFullAdLoad();

        void onInterstitialFullLoadFail(String message);
    }

    /** Events of the shown ad. */
    public interface Listener {
        void onInterstitialFullShow();

        void onInterstitialFullClosed();
    }

    private final String adUnitId;
    private Listener listener;
    private boolean loaded;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onInterstitialFullLoadFail("no ad fill for " + adUnitId);
            } else {
                loaded = true;
                callback.onInterstitialFullAdLoad();
            }
        });
    }

    /** Releases the ad: its listener hears nothing more and it can't be shown again. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public void showAd(Activity activity) {
        if (!loaded || activity.isFinishing()) return;
        loaded = false;
        new AdPlaceholder().show(activity, "AD · 插屏", SHOW_MILLIS, new AdPlaceholder.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onInterstitialFullShow();
            }

            @Override
            public void onClose(boolean played) {
                if (listener != null) listener.onInterstitialFullClosed();
            }
        });
    }
}
