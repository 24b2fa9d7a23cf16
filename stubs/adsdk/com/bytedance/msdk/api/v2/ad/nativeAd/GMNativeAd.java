// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMAdConfig;

/**
 * A feed (native express) ad: loads (or fails when {@link GMAdConfig#failLoads} is set); its view
 * is a plain placeholder card.
 */
public class GMNativeAd {

    /** The outcome of loading. */
    public interface LoadCallback {
        void onAdLoaded();

        void onAdLoadedFail(String message);
    }

    private final Activity activity;
    private final String adUnitId;
    private View expressView;

    public GMNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GMAdConfig.failLoads) {
                callback.onAdLoadedFail("no ad fill for " + adUnitId);
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD · 信息流");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.parseColor("#5C6BC0"));
            view.setMinHeight(300);
            expressView = view;
            callback.onAdLoaded();
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void destroy() {
        expressView = null;
    }
}
