package com.garrilix.common.dialog

import android.app.Activity
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.NetVerifier

/**
 * Asks for the account a withdrawal is paid to (withdrawType 2 Alipay, 1 WeChat). Binding tells
 * onBind the type and, for Alipay, starts the bind; closing gives up the withdrawal.
 */
class PayBindDialog(
    private val activity: Activity,
    private val withdrawType: Int,
    private val onBind: (Int) -> Unit,
    private val onClose: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_bind

    override fun onCreate() {
        super.onCreate()
        val bindBtn = findViewById<TextView>(R.id.payBindBtn)
        bindBtn.text = if (withdrawType == 2) "绑定支付宝" else "绑定微信"
        bindBtn.setOnClickListener {
            onBind(withdrawType)
            if (withdrawType == 2) {
                NetVerifier.getService().openAlipayBind(activity, "PayBindDialog")
            }
            dismiss()
        }
        findViewById<TextView>(R.id.payBindCloseTv).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
