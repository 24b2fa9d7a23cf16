package unnamed

import android.app.Activity
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import com.netease.nis.captcha.Captcha
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * The verification service of withdrawals: YiDun's one-click phone check and the Alipay bind.
 * An Alipay bind runs authorisation (PayAuthHandler), then the server's bind of the authorised
 * account, and tells the WithdrawCallback last given by a VerifyHelper how it ended.
 */
class NetVerifier private constructor() {

    private val logTag = "NetVerifier"
    private var prefetchedNumber: String? = null
    private var bindPending = false
    private var observingAuth = false
    var bindCallback: WithdrawCallback? = null

    /** Fetches the masked number the one-click page shows; force fetches it again. */
    fun openAuthPage(activity: Activity, force: Boolean) {
        if (prefetchedNumber != null && !force) return
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                prefetchedNumber = mobileNumber
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger.d(logTag, "prefetch failed: $msg")
            }
        })
    }

    /**
     * Runs the one-click check; onResult gets the token and access code, or two empty strings when
     * the check fails or the user picks another phone.
     */
    fun verifyPhone(activity: Activity, onResult: (String, String) -> Unit, sceneTag: String) {
        Logger.d(logTag, "verifyPhone scene = $sceneTag")
        val quickLogin = QuickLogin.getInstance()
        quickLogin.setUnifyUiConfig(LoginUiConfigFactory.createUiConfig(activity,
            LoginUiHelper.CustomViewListener { _, _ ->
                quickLogin.quitActivity()
                onResult("", "")
            }))
        quickLogin.onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                onResult(YDToken, accessCode)
            }

            override fun onGetTokenError(YDToken: String, msg: String) {
                Logger.d(logTag, "one-click check failed: $msg")
                onResult("", "")
            }
        })
    }

    /** Starts Alipay's authorisation; the authorised account is then bound on the server. */
    fun openAlipayBind(activity: Activity, sceneTag: String) {
        Logger.d(logTag, "openAlipayBind scene = $sceneTag")
        if (!observingAuth) {
            observingAuth = true
            // An earlier authorisation is replayed here while no bind is pending, so it is ignored.
            appViewModel.aliAccessToken.observeForever { token ->
                if (!bindPending || token == null) return@observeForever
                bindPending = false
                bindAuthorisedAccount(token)
            }
        }
        bindPending = true
        RequestManager2().aliPayAuth(RequestSuccessManager { result: ALiAuthModel.Result? ->
            PayAuthHandler.getInstance().startAuth(result?.authStr, activity)
        })
    }

    private fun bindAuthorisedAccount(token: AliAccessTokenModel) {
        RequestManager2().bindAliPay(token.userId, token.aLiPayOpenId, token.authCode,
            RequestManagerFailKT({ _: Any? ->
                bindCallback?.onBindZfbSuccess()
            }, {
                bindCallback?.onBindZfbFail(it.errMsg)
            }))
    }

    /** Drops a captcha or one-click check still running. */
    fun cancelVerify() {
        Captcha.getInstance().destroy()
        QuickLogin.getInstance().quitActivity()
    }

    companion object {
        private val instance by lazy { NetVerifier() }

        @JvmStatic
        fun getService(): NetVerifier = instance
    }
}
