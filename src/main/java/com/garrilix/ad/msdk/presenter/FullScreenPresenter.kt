/*
 * Loads and plays a full-screen video ad for a numbered position. The optional listener hears
 * onAdShow and onAdClose, or onAdComplete alone when the load fails.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import unnamed.AdEventListener

/**
 * A full-screen video ad for a position: the listener hears when it shows and closes, and
 * onAdComplete when none could be loaded.
 */
class FullScreenPresenter private constructor(private val activity: Activity) {

    fun show(position: Int, listener: AdEventListener?, activity: Activity) {
        // The slot id comes from the position: position 3 loads "full_video_3".
        val ad = GMFullVideoAd(activity, "full_video_$position")
        ad.setFullVideoAdListener(object : GMFullVideoAd.Listener {
            override fun onFullVideoAdShow() {
                listener?.onAdShow()
            }

            override fun onVideoComplete() {}

            override fun onFullVideoAdClosed() {
                listener?.onAdClose()
                // The ad is released only once it has closed; each show call builds a new one.
                ad.destroy()
            }
        })
        ad.loadAd(object : GMFullVideoAd.LoadCallback {
            override fun onFullVideoAdLoad() {
                ad.showFullAd(activity)
            }

            override fun onFullVideoLoadFail(message: String) {
                // A failed load never shows, so onAdComplete is the listener's only signal.
                listener?.onAdComplete()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getPresenter(activity: Activity): FullScreenPresenter = FullScreenPresenter(activity)
    }
}
