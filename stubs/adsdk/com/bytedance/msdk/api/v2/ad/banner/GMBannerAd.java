// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdConfig;

/**
 * A banner ad: loads (or fails when {@link GMAdConfig#failLoads} is set); its view is a plain
 * placeholder strip.
 */
public class GMBannerAd {

    /** The outcome of loading a banner. */
    public interface LoadCallback {
        void onAdLoaded();

        void onAdFailedToLoad(String message);
    }

    private final Activity activity;
    private final String adUnitId;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onAdFailedToLoad("no ad fill for " + adUnitId);
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.parseColor("#3F51B5"));
            view.setMinHeight(150);
            bannerView = view;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
    }
}
