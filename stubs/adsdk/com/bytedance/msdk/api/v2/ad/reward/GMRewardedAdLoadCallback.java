// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.reward;

/** The outcome of loading a reward video. */
public interface GMRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoLoadFail(int code, String message);
}
