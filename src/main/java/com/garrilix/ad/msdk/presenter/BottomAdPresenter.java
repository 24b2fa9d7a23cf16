package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import unnamed.Logger;

/**
 * A banner ad at the bottom of a screen.
 */
public class BottomAdPresenter {
    private static final String AD_UNIT_BOTTOM = "bottom_banner";
    private boolean isDialog;
    private String moduleType = "";
    private String did = "";

    private BottomAdPresenter() {
    }

    /** A presenter for a banner in a container of the activity (dialogs, tab pages). */
    public static BottomAdPresenter create(Activity activity) {
        return new BottomAdPresenter();
    }

    /** The banner's placement: in a dialog or a page, the module it is shown for, the slot. */
    public void loadAd(boolean isDialog, String moduleType, String did) {
        this.isDialog = isDialog;
        this.moduleType = moduleType == null ? "" : moduleType;
        this.did = did == null ? "" : did;
    }

    /** Loads the banner into the container; the container is hidden when none could be loaded. */
    public void showBanner(Activity activity, ViewGroup container) {
        if (activity == null || container == null) return;
        Logger.d("BottomAdPresenter", "banner for " + moduleType + " " + did);
        GMBannerAd banner = new GMBannerAd(activity, (isDialog ? "dialog_" : "page_") + AD_UNIT_BOTTOM);
        banner.loadAd(new GMBannerAd.LoadCallback() {
            @Override
            public void onAdLoaded() {
                if (activity.isFinishing()) return;
                container.removeAllViews();
                container.addView(banner.getBannerView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            @Override
            public void onAdFailedToLoad(String message) {
                container.setVisibility(View.GONE);
            }
        });
    }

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
