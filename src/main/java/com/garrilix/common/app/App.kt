package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.DebugFlags
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.PrefsStore
import unnamed.RouterProvider

/**
 * The application: holds the app-wide instance and context, the routes, and the start-up flags
 * (agreement, splash, ad and tool switches).
 */
class App : Application() {

    companion object {
        lateinit var instance: App

        lateinit var context: Context

        /** The page id that analytics events of the current page are counted under. */
        @JvmField
        var pageId: String = "app"

        /** Page ids of the reward tabs' analytics events. */
        const val SHUAJU_PAGE = "shuaju_page"
        const val CASHOUT_PAGE = "cashout_page"
        const val redPacketPage = "red_packet_page"

        /** An Alipay authorisation is between its result and the result's handling. */
        var authPending = false
    }

    private var splashShowing = false
    private var sdksReady = false
    private var adDisabled = false
    private var toolEnabled = true
    private var adState = 0
    private var dialogShowing = false
    private var captchaEnabled = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        AppManager.getInstance().register(this)
        RouterProvider.init(this)
        // The pages' refresh layouts set no header or footer: without one a refresh or load never ends.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // The SDKs start only after the agreement, here on every later start.
        if (isAgreementAccepted()) {
            initSdks()
        }
    }

    /** The first-run agreement has been accepted (the guide is no longer due). */
    fun isAgreementAccepted(): Boolean = !PrefsStore.getBoolean("KEY_SHOW_GUIDE", true)

    /** Starts the SDKs that need the user's consent. */
    fun initSdks() {
        EventCounter.getInstance().init(this)
        sdksReady = true
    }

    fun isReady(): Boolean = sdksReady

    fun isSplashShown(): Boolean = splashShowing

    fun setSplashShowing(showing: Boolean) {
        splashShowing = showing
    }

    fun isAdDisabled(): Boolean = adDisabled

    fun setAdDisabled(disabled: Boolean) {
        adDisabled = disabled
    }

    /** A debug build: SDKs log and checks run in their test modes. */
    val isDebug: Boolean
        get() = DebugFlags.isDebug

    /** The state of the reward ad in progress; a new reward video starts it at 0. */
    fun setAdState(state: Int) {
        adState = state
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    /** A captcha check has been asked for in the current withdrawal. */
    fun setCaptchaEnabled(enabled: Boolean) {
        captchaEnabled = enabled
    }

    /** Reward dialogs hold their close button back for a few seconds while their ad shows. */
    fun isCloseCountDownEnabled(): Boolean = !adDisabled

    fun isToolEnabled(): Boolean = toolEnabled

    fun setToolEnabled(enabled: Boolean) {
        toolEnabled = enabled
    }

    /** The distribution channel this build was published on. */
    fun getChannel(): String = "official"

    /** The device id the app reports under. */
    fun getDid(): String = DeviceUtil.getAndroidId()

    /** An emulator or test device, whose hardware ids are not read. */
    fun isMockDevice(): Boolean = android.os.Build.FINGERPRINT.let { it.startsWith("generic") || it.contains("robolectric") }
}
