package unnamed

import android.app.Activity
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import org.greenrobot.eventbus.EventBus

/**
 * The one-click phone check (NetEase quick login): startLogin pre-fetches the device's number,
 * bindPhone runs the check and hands its token and access code on for the server to verify; a
 * failed check is posted as YiDunPhoneVerifyEvent. tag names the flow that asks, for the log.
 */
class LoginManager private constructor() {
    private var prefetched = false

    /** Pre-fetches the number once; force pre-fetches again (after a check used it or failed). */
    fun startLogin(activity: Activity, force: Boolean, tag: String) {
        if (prefetched && !force) return
        val quickLogin = QuickLogin.getInstance()
        quickLogin.init(activity.applicationContext, BUSINESS_ID)
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String?, mobileNumber: String?) {
                prefetched = true
                Logger.d(TAG, "$tag prefetch $mobileNumber")
            }

            override fun onGetMobileNumberError(YDToken: String?, msg: String?) {
                prefetched = false
                Logger.d(TAG, "$tag prefetch failed: $msg")
            }
        })
    }

    fun bindPhone(activity: Activity, onToken: (String, String) -> Unit, tag: String) {
        val quickLogin = QuickLogin.getInstance()
        quickLogin.init(activity.applicationContext, BUSINESS_ID)
        quickLogin.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
                prefetched = false
                onToken(YDToken ?: "", accessCode ?: "")
            }

            override fun onGetTokenError(YDToken: String?, code: Int, msg: String?) {
                prefetched = false
                Logger.d(TAG, "$tag one-click check failed: $code $msg")
                EventBus.getDefault().post(YiDunPhoneVerifyEvent(false, code, msg))
            }
        })
    }

    /** After a failed check: a fresh pre-fetch for the next one. */
    fun restartVerify(activity: Activity, tag: String) {
        startLogin(activity, true, tag)
    }

    companion object {
        private const val TAG = "LoginManager"

        /** The quick-login business id at NetEase (a placeholder). */
        private const val BUSINESS_ID = "YOUR_QUICK_LOGIN_BUSINESS_ID"

        private val manager by lazy { LoginManager() }

        fun getInstance(): LoginManager = manager
    }
}
