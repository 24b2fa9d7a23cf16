package com.garrilix.common.destroy

import android.content.Context
import com.garrilix.common.R
import com.garrilix.common.app.AppManager
import com.lxj.xpopup.XPopup
import unnamed.PrefsStore
import unnamed.RouterNavigator

/**
 * Revoking the privacy consent: once confirmed, the agreement is asked for again (KEY_SHOW_GUIDE)
 * and the app starts over at the splash.
 */
object RecallAuthDialog {

    @JvmStatic
    fun show(context: Context) {
        XPopup.Builder(context).asConfirm(
            "撤回隐私授权",
            "撤回后将无法继续使用本应用的服务，重新进入时需再次同意用户协议与隐私政策。",
            "取消",
            "确定撤回",
            {
                PrefsStore.putBoolean("KEY_SHOW_GUIDE", true)
                AppManager.getInstance().finishAllActivities()
                RouterNavigator.navigateClearTop("/library_mvvm/HomeSplashActivity")
            },
            null,
            false,
            R.layout.dialog_recall_auth
        ).show()
    }
}
