package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogBindPayBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.NetVerifier

/**
 * Asks to bind the account a withdrawal is paid to: payType 1 WeChat, 2 Alipay. The bind button
 * hands payType to onBind and, for Alipay, starts the binding; the close button calls onClose.
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(
    private val activity: Activity,
    private val payType: Int,
    private val onBind: (Int) -> Unit,
    private val onClose: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_pay

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogBindPayBinding>(popupImplView) ?: return
        if (payType == 1) {
            binding.payTypeIv.setImageResource(R.mipmap.icon_wx_big)
            binding.payTypeTv.text = "绑定微信"
            binding.bindDescTv.text = "提现将打款到绑定的微信账户"
        } else {
            binding.payTypeIv.setImageResource(R.mipmap.icon_zhifubao)
            binding.payTypeTv.text = "绑定支付宝"
            binding.bindDescTv.text = "提现将打款到绑定的支付宝账户"
        }
        binding.bindTv.setOnClickListener {
            dismiss()
            onBind(payType)
            if (payType == 2) NetVerifier.getService().openAlipayBind(activity, "PayBindDialog")
        }
        binding.closeIv.setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
