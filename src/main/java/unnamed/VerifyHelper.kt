package unnamed

import android.app.Activity

/**
 * Links a withdraw screen to the verification service: the Alipay binds it starts end in the
 * callback, and cancel drops a captcha or one-click check still running.
 */
class VerifyHelper(activity: Activity?, callback: WithdrawCallback) {

    init {
        NetVerifier.getService().bindCallback = callback
    }

    fun cancel() {
        NetVerifier.getService().cancelVerify()
    }
}
