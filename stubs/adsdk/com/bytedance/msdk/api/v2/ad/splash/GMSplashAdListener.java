// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.splash;

/** Events of a shown splash ad. */
public interface GMSplashAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
