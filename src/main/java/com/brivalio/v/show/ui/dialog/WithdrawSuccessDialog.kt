package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DeviceUtil
import unnamed.XPopupHelper

/**
 * "提现成功" popup after a withdrawal was paid out: the amount and the account it went to (type 1
 * WeChat, any other Alipay, as in MakePaymentDialog). The confirm button closes it and tells the
 * listener. Both callers pass mode 0.
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    private val activity: Activity,
    private val money: String,
    private val type: Int,
    private val mode: Int,
    private val listener: (View) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessBinding>(popupImplView) ?: return
        binding.tvMoney.text = "${money}元"
        binding.tvAccount.text = if (type == 1) "已打款至微信零钱" else "已打款至支付宝账户"
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.invoke(it)
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, money: String, type: Int, mode: Int, listener: (View) -> Unit) {
            if (activity.isDestroyed) return
            val builder = XPopupHelper.createPopupBuilder(activity)
            builder.popupWidth(DeviceUtil.getScreenWidthPx(activity))
            builder.popupHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.asCustom(WithdrawSuccessDialog(activity, money, type, mode, listener)).show()
        }
    }
}
