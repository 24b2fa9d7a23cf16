/*
 * Centered check-in reward popup that shows the reward amount passed in as text. The close button
 * just dismisses it. The video button resets the shared appViewModel click counter to 0 and then
 * dismisses.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.common.app.appViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

/**
 * 签到奖励弹窗
 */
@SuppressLint("ViewConstructor")
class ClockInRewardDialog(context: Context, private val redPaperNum: String)
    : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clock_in_reward
    }

    override fun onCreate() {
        super.onCreate()
        with(this) {
            findViewById<TextView>(R.id.tvRedPaperNum).text = redPaperNum
            findViewById<View>(R.id.ivClose).setOnClickListener {
                onCloseClick()
            }
            findViewById<View>(R.id.tvToVideo).setOnClickListener {
                onToVideoClick()
            }

        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onToVideoClick() {
        // Other code reading this shared click counter sees it start over from 0.
        appViewModel.clickCount.value = 0
        dismiss()
    }
}
