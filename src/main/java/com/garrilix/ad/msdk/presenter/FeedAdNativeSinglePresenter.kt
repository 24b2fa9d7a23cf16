package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * A feed ad in a container (under dialogs): bindFeed sets the module it is reported for, showAd
 * loads it into the container, which is hidden when none could be loaded.
 */
class FeedAdNativeSinglePresenter private constructor(private val activity: Activity) {
    private var isDialog = true
    private var moduleType = ""
    private var did = ""

    fun bindFeed(isDialog: Boolean, moduleType: String, did: String) {
        this.isDialog = isDialog
        this.moduleType = moduleType
        this.did = did
    }

    fun showAd(activity: Activity, layout: FrameLayout?) {
        layout ?: return
        val ad = GMNativeAd(activity, if (isDialog) "feed_dialog_$moduleType" else "feed_$moduleType")
        ad.loadAd(object : GMNativeAd.LoadCallback {
            override fun onAdLoaded() {
                if (activity.isFinishing) return
                layout.removeAllViews()
                layout.addView(ad.expressView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            override fun onAdLoadedFail(message: String) {
                layout.visibility = android.view.View.GONE
            }
        })
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): FeedAdNativeSinglePresenter = FeedAdNativeSinglePresenter(activity)
    }
}
