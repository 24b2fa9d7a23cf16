package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import unnamed.Logger

/**
 * The reward video of the reward screens: loads the ad of the request's slot and plays it, telling
 * the listener when it is ready, when it failed and when it closed (with the shown ad's eCPM).
 */
class BestInterFullRewardAdPresenter private constructor(private val activity: Activity) {

    /** The state of one reward video; each step has an empty default. */
    interface RewardListener {
        /** The video could not be loaded, or was closed before it was watched; message is [ERROR_REWARD_FULL] then. */
        fun onError(state: Int, message: String?) {}

        /** The video is loaded and about to play. */
        fun onReady(state: Int) {}

        /** The video was watched and closed; extra is the shown ad's eCPM in cents. */
        fun onClose(extra: Int) {}
    }

    fun showRewardVideo(activity: Activity, adSlotId: String, listener: RewardListener) {
        val rewardAd = GMRewardAd(activity, adSlotId)
        var verified = false
        rewardAd.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {}

            override fun onVideoComplete() {}

            override fun onRewardVerify(rewardVerify: Boolean) {
                Logger.d(TAG, "reward verified: $adSlotId $rewardVerify")
                verified = rewardVerify
            }

            // Only a verified (watched) video is a reward; one closed before that ends as an error.
            override fun onRewardedAdClosed() {
                if (verified) {
                    listener.onClose(rewardAd.showEcpm.preEcpm.toIntOrNull() ?: 0)
                } else {
                    listener.onError(STATE_UNWATCHED, ERROR_REWARD_FULL)
                }
                rewardAd.destroy()
            }
        })
        rewardAd.loadAd(object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                listener.onReady(STATE_READY)
                rewardAd.showRewardAd(activity)
            }

            override fun onRewardVideoLoadFail(code: Int, message: String) {
                Logger.e(TAG, "load failed: $message")
                listener.onError(code, ERROR_REWARD_FULL)
            }
        })
    }

    companion object {
        private const val TAG = "BestInterFullRewardAd"
        const val STATE_READY = 1

        /** The video was closed before its reward was verified. */
        const val STATE_UNWATCHED = -2

        /** The failure message the reward dialogs close on. */
        const val ERROR_REWARD_FULL = "RewardVideoErrorFull"

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter(activity)
    }
}
