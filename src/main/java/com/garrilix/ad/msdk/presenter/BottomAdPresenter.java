package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

/**
 * A banner ad at the bottom of a screen.
 */
public class BottomAdPresenter {
    private static final String AD_UNIT_BOTTOM = "bottom_banner";

    /** Loads a banner and adds it at the bottom of the activity's content. */
    public static void showBottomAd(Activity activity) {
        GMBannerAd banner = new GMBannerAd(activity, AD_UNIT_BOTTOM);
        banner.loadAd(new GMBannerAd.LoadCallback() {
            @Override
            public void onAdLoaded() {
                if (activity.isFinishing()) return;
                ViewGroup content = activity.findViewById(android.R.id.content);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                content.addView(banner.getBannerView(), params);
            }

            @Override
            public void onAdFailedToLoad(String message) {
            }
        });
    }
}
