// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2.ad.reward;

/** Events of a shown reward video. */
public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify);

    void onRewardedAdClosed();
}
