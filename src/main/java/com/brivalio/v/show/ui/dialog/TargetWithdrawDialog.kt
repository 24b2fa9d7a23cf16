/*
 * Shows a full-screen popup offering a fixed Alipay withdrawal of the configured rta_money, with
 * the "元" suffix drawn smaller. Tapping withdraw either goes straight to the withdraw request or,
 * when is_show_zfb_sign_in is true, first sets awaitingAuth and requests an auth string. The auth
 * string is handed to PayAuthHandler. The next activity-scoped access-token event then triggers
 * account binding. A successful bind requests the withdrawal, and a non-null withdraw result
 * notifies the caller, shows a toast and dismisses the popup. All of these steps share one
 * LoginViewModel held in the companion object, so every instance of this dialog observes the same
 * LiveData.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogTargetWithdrawBinding
import com.brivalio.v.show.viewmodel.LoginViewModel
import unnamed.AliAccessTokenModel
import unnamed.AppConfigManager
import unnamed.ClickUtil
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.PayAuthHandler
import unnamed.XPopupHelper

@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: AppCompatActivity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener : ()->Unit
) : CenterPopupView(mActivity) {
    private var binding: DialogTargetWithdrawBinding?=null
    /**
     * Set only on the sign-in path of a withdraw tap and cleared on the first token event
     * afterwards. Token updates published elsewhere in the activity are therefore ignored unless
     * this dialog asked for authorisation.
     */
    private var awaitingAuth = false
    private fun observeData() {
        viewModel.getAuthStr().observe(this) { authStr ->
            openUrl(authStr)
        }
        // Unlike the other three, this observer is scoped to the activity rather than the popup,
        // because the token comes from the shared appViewModel.
        appViewModel.aliAccessToken.observeInActivity(mActivity) {authModel->
            if (awaitingAuth) {
                awaitingAuth = false
                handleAuthEvent(authModel)
            }
        }
        viewModel.getAlipayBindState().observe(this) { bind-> handleLoginResult(bind) }
        viewModel.getWithdrawResult().observe(this) { withdrawResult-> handleWithdrawResult(withdrawResult) }
    }

    private fun handleWithdrawResult(withdrawResult: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed) {
            return
        }
        // A null result means the payout failed: the popup stays open with a retry toast, and the
        // listener is not called.
        if (withdrawResult!=null) {
            EventCounter.getInstance().onEvent(
                App.pageId,
                "1yuanpopup-withdraw-success"
            )
            AppConfigManager.appConfig.rta_is_tx = true
            // A missing money value is reported and shown as "0.00".
            withdrawResultListener.invoke(withdrawResult.money?:"0.00")
            ToastHelper.showToast("支付宝成功打款${withdrawResult.money?:"0.00"}元")

            dismiss()
        } else {
            ToastHelper.showToast("支付宝打款失败，请重试")
        }
    }
    private fun openUrl(authStr: String?) {
        if (!mActivity.isDestroyed){
            PayAuthHandler.getInstance().startAuth(authStr, mActivity)
        }
    }

    private fun handleLoginResult(bindState: Boolean) {
        if (mActivity.isDestroyed) {
            return
        }
        // A failed bind shows this toast and then a second one from the else branch.
        ToastHelper.showToast("支付宝登录${if (bindState) "成功" else "失败"}")
        if (bindState) {//授权
            EventCounter.getInstance().onEvent(
                App.pageId,
                "1yuanpopup-alipay-success"
            )
            // Clearing the flag makes later withdraw taps skip authorisation and request the
            // withdrawal directly.
            AppConfigManager.appConfig.is_show_zfb_sign_in = false
            viewModel.requestTargetWithdrawResult()
        } else {
            ToastHelper.showToast("未授权成功，提现失败")
        }
    }


    private fun handleAuthEvent(authModel: AliAccessTokenModel) {
        if (mActivity.isDestroyed){
            return
        }
        viewModel.bindALiPayInfo(
            authModel.userId,
            authModel.aLiPayOpenId,
            authModel.authCode)
    }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_target_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        binding= DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.clickHandler = ClickHandler()
            // A null config or a null rta_money both fall back to "0.00".
            val money = AppConfigManager.appConfig?.rta_money?:"0.00"
            val powerStrs="${money}元"
            val ss = SpannableString(powerStrs)
            val count = ss.length
            // The span covers only the last character, "元", at 27 dp. For "1.00元" the length is 5,
            // so the span is [4, 5).
            ss.setSpan(AbsoluteSizeSpan(27, true), count - 1, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.tvRtaMoney.text=ss
            val animation: Animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            it.btnWithdraw.animation = animation
        }

        observeData()
    }

    override fun onShow() {
        super.onShow()
        EventCounter.getInstance().onEvent(App.pageId,"1yuanpopup-show")
    }

    inner class ClickHandler {
        fun onWithdrawClick() {
            if (!ClickUtil.canEnableClick()){
                return
            }
            EventCounter.getInstance().onEvent(App.pageId,"1yuanpopup-withdraw")
            // The comparison with true sends a null config or a null flag down the direct-withdraw
            // path.
            if (AppConfigManager.appConfig?.is_show_zfb_sign_in==true){
                awaitingAuth = true
                viewModel.requestGetALiPayAuth()
            }else{
                viewModel.requestTargetWithdrawResult()
            }
        }
        fun onCloseClick() {
            EventCounter.getInstance().onEvent(App.pageId,"1yuanpopup-close")
            // The popup is dismissed before the caller is told it was closed.
            dismiss()
            closeListener.invoke()
        }
    }


    companion object {
        /**
         * Created once on first access and kept for the life of the process. Each dialog instance
         * adds its own observers to this same instance.
         */
        private val viewModel by lazy { LoginViewModel() }

        @JvmStatic
        fun show(mActivity: AppCompatActivity, withdrawResultListener: (String)->Unit, closeListener: () -> Unit) {
            val builder = XPopupHelper.createPopupBuilder(mActivity)
            builder.popupHeight(DeviceUtil.getScreenHeightPx(mActivity))
            builder.popupWidth(DeviceUtil.getScreenWidthPx(mActivity))
            builder.asCustom(TargetWithdrawDialog(mActivity,{withdrawResultListener.invoke(it)},{closeListener.invoke()})).let {
                it.show()
                onPopupReady(it)
            }
        }

        @JvmStatic
        fun onPopupReady(popupView: BasePopupView) {
        }
    }


}
