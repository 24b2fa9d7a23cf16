package com.brivalio.v.show.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import com.brivalio.v.show.databinding.ActivityLoginBinding
import com.brivalio.v.show.viewmodel.LoginViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbActivity
import com.leying.sjq.wxapi.WXEntryActivity
import unnamed.AppConfigManager
import unnamed.PageTracker
import unnamed.PayAuthHandler
import unnamed.PrefsStore
import unnamed.RouterNavigator
import unnamed.WeChatAuthManager
import unnamed.setStatusBarPadding

/**
 * The new user's login screen (WeChat or Alipay) before the reward home. Logging in needs the
 * agreement ticked; a login (or the skip button) goes to the reward home and is remembered, so the
 * splash does not open this screen again.
 */
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        PageTracker.setStatusBarTransparent(this)
        mDatabind.flStatusBar.setStatusBarPadding(PageTracker.getStatusBarHeight(this))
        val config = AppConfigManager.appConfig
        mDatabind.tvMoney.text = Html.fromHtml(config.userData?.new_money_text ?: "", Html.FROM_HTML_MODE_COMPACT)
        mDatabind.gpWechatLogin.visibility = if (config.isIs_show_wechat_sign_in) View.VISIBLE else View.GONE
        mDatabind.dctvAlipayLogin.visibility = if (config.isIs_show_zfb_sign_in) View.VISIBLE else View.GONE

        mDatabind.sclWechatLogin.setOnClickListener {
            if (isAgreed()) WeChatAuthManager.getInstance().login(this)
        }
        mDatabind.dctvAlipayLogin.setOnClickListener {
            if (isAgreed()) mViewModel.requestGetALiPayAuth()
        }
        mDatabind.tvBtnJump.setOnClickListener { toRewardHome() }

        // WeChat: its answer's code, then the token, the user and the bind.
        appViewModel.wechatCode.observeInActivity(this) { code ->
            mViewModel.getWechatAccessToken(WXEntryActivity.WECHAT_APP_ID, WECHAT_APP_SECRET, code, "authorization_code")
        }
        mViewModel.getWechatBindState().observe(this) { bound ->
            if (bound) toRewardHome() else ToastHelper.showToast("微信登录失败，请重试")
        }
        // Alipay: the server's request string, Alipay's authorisation, then the bind.
        mViewModel.getAuthStr().observe(this) { authStr ->
            PayAuthHandler.getInstance().startAuth(authStr, this)
        }
        appViewModel.aliAccessToken.observeInActivity(this) { auth ->
            mViewModel.bindALiPayInfo(auth.userId, auth.aLiPayOpenId, auth.authCode)
        }
        mViewModel.getAlipayBindState().observe(this) { bound ->
            if (bound) toRewardHome() else ToastHelper.showToast("支付宝登录失败，请重试")
        }
    }

    /** The agreement must be ticked before either login starts. */
    private fun isAgreed(): Boolean {
        if (!mDatabind.cbAgreeProtocol.isChecked) {
            ToastHelper.showToast(AGREE_FIRST)
            return false
        }
        return true
    }

    private fun toRewardHome() {
        PrefsStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        RouterNavigator.navigate("/library_mvvm/MainActivity")
        finish()
    }

    companion object {
        const val AGREE_FIRST = "请先阅读并勾选《用户协议》和《隐私政策》"

        /** The app secret at WeChat's open platform (a placeholder, as the other WeChat callers use). */
        private const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
