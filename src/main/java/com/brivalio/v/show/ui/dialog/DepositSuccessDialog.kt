/*
 * Centered popup shown after a successful deposit. The close button only dismisses it. The video
 * button resets the shared appViewModel click counter to 0 and then dismisses.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garrilix.common.app.appViewModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

/**
 * 充值成功, 奖励次数
 */
@SuppressLint("ViewConstructor")
class DepositSuccessDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_deposit_success
    }

    override fun onCreate() {
        super.onCreate()
        with(this) {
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
        // Other code observing this counter sees it start over from 0.
        appViewModel.clickCount.value = 0
        dismiss()
    }
}
