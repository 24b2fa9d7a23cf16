/*
 * Shows a centred popup that counts a withdrawal amount up from zero in a NumberFlipView. When the
 * remaining amount is positive, it also shows a line saying that amount went to the sign-in
 * balance. The companion show() sizes the popup from the screen and passes in the finish callback.
 * When the flip animation ends, the popup waits 400 ms, dismisses itself and then calls that
 * callback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.widget.NumberFlipView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogPartWithdrawBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DeviceUtil
import unnamed.DensityUtils
import unnamed.XPopupHelper

/**
 * 部分提现弹框
 */
@SuppressLint("ViewConstructor")
class PartWithdrawDialog(
    mActivity: Activity,
    private val amount: String?,
    private val remainingMoney: String?,
    private val finishListener : ()->Unit
) : CenterPopupView(mActivity) {
    private var binding: DialogPartWithdrawBinding?=null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_part_withdraw
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // A null amount becomes 0. A non-numeric string makes toFloat() throw
        // NumberFormatException, so the dialog fails in onCreate.
        val moneys = amount?.toFloat()?:0f
        binding?.let {
            it.numberFlipView?.let {v: NumberFlipView->
                v.setUnitWidth(DensityUtils.dp2px(60), v.paint.measureText("."))
                v.setText(0F,moneys,1000,0.05F)
                v.setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
                v.setDotColor(Color.TRANSPARENT)
                v.setCharForeground(".",R.drawable.bg_part_withdraw_dot_char, DensityUtils.dp2px(14),DensityUtils.dp2px(14))
                // The callback runs only after the animation has finished. The 400 ms delay keeps
                // the final number on screen before the popup closes, and the caller is notified
                // after dismiss() is requested.
                v.setEndAnimationListener {
                    lifecycleScope.launch {
                        delay(400)
                        dismiss()
                        finishListener.invoke()
                    }
                }
                // This check sits inside the numberFlipView block, so it runs only when that view
                // is bound. A null, "0" or negative remainingMoney hides the text, while "3.5"
                // shows "剩余3.5元已存入签到余额".
                if ((remainingMoney?.toFloat()?:0f)>0f){
                    binding?.tvDayRentMoney?.let {tvDayRentMoney->
                        tvDayRentMoney.text = "剩余${remainingMoney}元已存入签到余额"
                        tvDayRentMoney.visible()
                    }
                }else{
                    binding?.tvDayRentMoney?.gone()
                }
            }
        }


    }
    companion object {
        fun show(activity: Activity?, amount: String?,remainingMoney: String?, finishListener: () -> Unit) {
            // Nothing is shown for a missing or already destroyed activity, so the popup is never
            // attached to a dead window.
            if (activity == null || activity.isDestroyed) {
                return
            }
            val builder = XPopupHelper.createPopupBuilder(activity).apply {
                // The width leaves a 44 dp margin on each side, and the height fills the whole
                // screen.
                popupWidth(DeviceUtil.getScreenWidthPx(activity) - DensityUtils.dp2px(44 * 2))
                popupHeight(DeviceUtil.getScreenHeightPx(activity))
            }
            builder.asCustom(PartWithdrawDialog(activity, amount,remainingMoney
            ) {
                finishListener.invoke()
            }).let {
                it.show()
            }

        }
    }
}
