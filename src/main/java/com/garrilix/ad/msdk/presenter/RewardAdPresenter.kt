package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.garrilix.common.event.RewardEvent
import org.greenrobot.eventbus.EventBus

/**
 * A reward video shown for a position, whose outcome is posted as a [RewardEvent]: type
 * [TYPE_REWARDED] with the ad's eCPM when it was watched to its end, [TYPE_NO_REWARD] when it was
 * closed early or could not be loaded.
 */
class RewardAdPresenter private constructor(private val activity: Activity) {

    fun showRewardAd(activity: Activity, position: Int) {
        val rewardAd = GMRewardAd(activity, "reward_full_$position")
        var rewarded = false
        rewardAd.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {}

            override fun onVideoComplete() {}

            override fun onRewardVerify(rewardVerify: Boolean) {
                rewarded = rewardVerify
            }

            override fun onRewardedAdClosed() {
                val type = if (rewarded) TYPE_REWARDED else TYPE_NO_REWARD
                EventBus.getDefault().post(RewardEvent(type, position, rewardAd.showEcpm.preEcpm))
                rewardAd.destroy()
            }
        })
        rewardAd.loadAd(object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                rewardAd.showRewardAd(activity)
            }

            override fun onRewardVideoLoadFail(code: Int, message: String) {
                EventBus.getDefault().post(RewardEvent(TYPE_NO_REWARD, position, ""))
            }
        })
    }

    companion object {
        const val TYPE_NO_REWARD = 1
        const val TYPE_REWARDED = 2

        @JvmStatic
        fun getInstance(activity: Activity): RewardAdPresenter = RewardAdPresenter(activity)
    }
}
