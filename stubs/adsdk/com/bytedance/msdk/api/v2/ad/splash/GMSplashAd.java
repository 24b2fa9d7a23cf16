// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdConfig;

/**
 * A splash ad: loads (or fails when {@link GMAdConfig#failLoads} is set), then shows a plain
 * placeholder in the given container for {@link #SHOW_MILLIS} and is dismissed; tapping it skips.
 */
public class GMSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;
    private TextView adView;
    private boolean loaded;
    private boolean closed;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds on the next main-loop turn without any network request unless failLoads is set,
     * whereas the real SDK fetches the splash ad from the ad network.
     */
    public void loadAd(GMSplashAdLoadCallback callback) {
        main.post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onSplashAdLoadFail("no ad fill for " + adUnitId);
            } else {
                loaded = true;
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null || activity.isFinishing()) return;
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextSize(32);
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.parseColor("#3F51B5"));
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
            close(true);
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
        main.postDelayed(() -> close(false), SHOW_MILLIS);
    }

    private void close(boolean skipped) {
        if (closed) return;
        closed = true;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (listener != null) {
            if (skipped) listener.onAdSkip();
            listener.onAdDismiss();
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        closed = true;
        listener = null;
    }
}
