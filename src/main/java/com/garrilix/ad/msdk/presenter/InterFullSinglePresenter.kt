/*
 * Loads an interstitial ad for a numbered position and shows it as soon as it has loaded. The
 * optional listener hears onAdShow and onAdClose, or only onAdComplete when loading fails.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd
import unnamed.AdEventListener

/**
 * An interstitial ad for a position: the listener hears when it shows and closes, and
 * onAdComplete when none could be loaded.
 */
class InterFullSinglePresenter private constructor(private val activity: Activity) {

    fun show(position: Int, listener: AdEventListener?, activity: Activity) {
        // Position 2, for example, loads the slot "interstitial_2".
        val ad = GMInterstitialFullAd(activity, "interstitial_$position")
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAd.Listener {
            override fun onInterstitialFullShow() {
                listener?.onAdShow()
            }

            override fun onInterstitialFullClosed() {
                listener?.onAdClose()
                // Released after it closes; a new ad object is made on each show call.
                ad.destroy()
            }
        })
        ad.loadAd(object : GMInterstitialFullAd.LoadCallback {
            override fun onInterstitialFullAdLoad() {
                ad.showAd(activity)
            }

            override fun onInterstitialFullLoadFail(message: String) {
                // With no ad to show, onAdComplete lets the caller go on.
                listener?.onAdComplete()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter = InterFullSinglePresenter(activity)
    }
}
