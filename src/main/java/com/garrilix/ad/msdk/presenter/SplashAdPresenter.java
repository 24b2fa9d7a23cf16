/*
 * Shows the start screen's splash ad in its container and hands control back through the
 * listener's onAdDismiss at most once: when the ad ends, when skipView is tapped, or when loading
 * fails. load must be called first. pause and resume bracket the screen's background time, and a
 * hand-over asked for while paused runs at resume.
 */
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import unnamed.Logger;
import unnamed.SplashAd;
import unnamed.SplashListener;

/**
 * The splash ad of the start screen: loads it, shows it in the screen's container with a skip
 * button, and tells the screen when it is gone (also when none could be loaded).
 */
public class SplashAdPresenter implements SplashAd {
    private static final String AD_UNIT_SPLASH = "splash_main";
    private final Activity activity;
    private final FrameLayout container;
    private final SplashListener listener;
    private final TextView skipView;
    private GMSplashAd splashAd;
    private boolean paused;
    /**
     * Set when dismiss ran while paused, so resume can finish the hand-over.
     */
    private boolean dismissPending;
    private boolean dismissed;

    public SplashAdPresenter(Activity activity, FrameLayout container, SplashListener listener, TextView skipView) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.skipView = skipView;
    }

    @Override
    public void load() {
        splashAd = new GMSplashAd(activity, AD_UNIT_SPLASH);
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                if (skipView != null) skipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdDismiss() {
                dismiss();
            }
        });
        if (skipView != null) {
            // A tap on the skip view ends the splash through the same once-only path as the ad's
            // own dismissal.
            skipView.setOnClickListener(v -> dismiss());
        }
        splashAd.loadAd(new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // Nothing is shown into a screen that is already finishing.
                if (!activity.isFinishing()) splashAd.showAd(container);
            }

            @Override
            public void onSplashAdLoadFail(String message) {
                Logger.e("SplashAdPresenter", "load failed: " + message);
                // On failure the listener first hears onProgressComplete, then the usual
                // dismissal.
                listener.onProgressComplete();
                dismiss();
            }
        });
    }

    /** Hands over once; while the screen is paused the hand-over waits for resume. */
    private void dismiss() {
        // A second call, say the skip tap after the ad's own dismissal, does nothing.
        if (dismissed) return;
        if (paused) {
            // While paused the call is only recorded; resume repeats it.
            dismissPending = true;
            return;
        }
        dismissed = true;
        if (skipView != null) skipView.setVisibility(View.GONE);
        // The ad is destroyed before the listener is told.
        if (splashAd != null) splashAd.destroy();
        listener.onAdDismiss();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
        if (dismissPending) {
            dismissPending = false;
            dismiss();
        }
    }

    @Override
    public void stop() {
    }
}
