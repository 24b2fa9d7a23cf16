// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.RewardServerCallback;

/**
 * A reward video: loads (or fails when {@link GMAdConfig#failLoads} is set); shown, it "plays" as a
 * placeholder for {@link #PLAY_MILLIS}, then reports the reward and closes. A tap closes it early,
 * without the reward.
 */
public class GMRewardAd {
    public static final long PLAY_MILLIS = 3000;
    /** The eCPM (cents) every stand-in reward video is shown at. */
    public static final String ECPM = "1500";

    private final Activity activity;
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean loaded;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onRewardVideoLoadFail(20001, "no ad fill for " + adUnitId);
            } else {
                loaded = true;
                callback.onRewardVideoAdLoad();
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showRewardAd(Activity showOn) {
        if (!loaded || showOn.isFinishing()) return;
        loaded = false;
        new AdPlaceholder().show(showOn, "AD · 激励视频", PLAY_MILLIS, new AdPlaceholder.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onRewardedAdShow();
            }

            @Override
            public void onClose(boolean played) {
                if (listener == null) return;
                if (played) {
                    RewardServerCallback.report(adUnitId);
                    listener.onVideoComplete();
                    listener.onRewardVerify(true);
                }
                listener.onRewardedAdClosed();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(ECPM);
    }

    public void destroy() {
        listener = null;
    }
}
