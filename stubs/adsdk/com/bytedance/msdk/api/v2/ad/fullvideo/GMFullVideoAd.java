// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMAdConfig;

/**
 * A full-screen video ad: loads (or fails when {@link GMAdConfig#failLoads} is set); shown, it
 * "plays" as a placeholder for {@link #PLAY_MILLIS} (a tap skips it) and then closes.
 */
public class GMFullVideoAd {
    public static final long PLAY_MILLIS = 3000;

    /** The outcome of loading. */
    public interface LoadCallback {
        void onFullVideoAdLoad();

        void onFullVideoLoadFail(String message);
    }

    /** Events of the shown ad. */
    public interface Listener {
        void onFullVideoAdShow();

        void onVideoComplete();

        void onFullVideoAdClosed();
    }

    private final String adUnitId;
    private Listener listener;
    private boolean loaded;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullVideoAdListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onFullVideoLoadFail("no ad fill for " + adUnitId);
            } else {
                loaded = true;
                callback.onFullVideoAdLoad();
            }
        });
    }

    /** Releases the ad: its listener hears nothing more and it can't be shown again. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public void showFullAd(Activity activity) {
        if (!loaded || activity.isFinishing()) return;
        loaded = false;
        new AdPlaceholder().show(activity, "AD · 全屏视频", PLAY_MILLIS, new AdPlaceholder.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onFullVideoAdShow();
            }

            @Override
            public void onClose(boolean played) {
                if (listener == null) return;
                if (played) listener.onVideoComplete();
                listener.onFullVideoAdClosed();
            }
        });
    }
}
