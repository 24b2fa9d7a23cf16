/*
 * Full-screen popup that shows progress on a withdrawal task as a count, a "/total" label and a
 * percentage progress bar, and lets the user watch a reward video toward it. Progress is first
 * drawn in onCreate from the constructor values, and updateProgress can be called again later with
 * new numbers; once the count reaches the total it shows a toast and dismisses itself. A show
 * event is logged whenever the popup appears, and a click event is logged before each reward video
 * request.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.event.EventCodes
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import unnamed.AdCompat
import unnamed.EventCounter
import unnamed.RewardAdCallback
import unnamed.ToastUtils

/**
 * 完成提现任务的dialog
 */
class AddWithDrawNumDialog(context: FragmentActivity, private var currentNum: Int, private var totalNum: Int): FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_add_with_draw_num

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId is inflated by this point, so the views that
        // updateProgress looks up exist.
        updateProgress(currentNum, totalNum)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick() }
        findViewById<ImageView>(R.id.ivToVideo).setOnClickListener { onVideoClick() }
    }

    override fun onShow() {
        super.onShow()
        EventCounter.getInstance().onEvent(App.pageId, "drawouttask_popup_show")
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onVideoClick() {
        EventCounter.getInstance().onEvent(App.pageId, "drawouttask_popup_click")
        loadRewardAd(EventCodes.VIDEO_WATCHED)
    }

    private fun loadRewardAd(id: Int) {
        // The let block runs only when the context is a non-null Activity; otherwise no ad is
        // requested.
        val activity = context as Activity?
        activity?.let {
            val rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
            val adRequest = AdCompat(activity, 16000)
            // The event code passed in becomes the request's first parameter, and the two empty
            // strings fill the remaining parameters.
            adRequest.setParams(id, "", "")
            adRequest.listener = null
            // The ad request's slot id and a callback wrapping that request are handed to the
            // presenter, which shows the video.
            rewardAdPresenter.showRewardVideo(activity, adRequest.adSlotId, RewardAdCallback(adRequest))
        }
    }

    fun updateProgress(startNum: Int, endNum: Int) {
        findViewById<TextView>(R.id.tvStartNum).text = "$startNum"
        findViewById<TextView>(R.id.tvEndNum).text = "/$endNum"
        // Integer percentage, for example 3 of 8 gives 300 / 8 = 37; endNum must be nonzero, since
        // integer division by zero throws.
        findViewById<ProgressBar>(R.id.progressBar).progress = startNum * 100 / endNum
        // A count at or past the total, for example 8 of 8, ends the task, so the popup closes
        // itself.
        if (startNum >= endNum) {
            ToastUtils.showShortFormat("任务已完成，可以去提现啦")
            dismiss()
        }
    }
}
