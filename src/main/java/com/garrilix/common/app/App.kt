package com.garrilix.common.app

import android.app.Application
import android.content.Context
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
    }

    private var splashShowing = false
    private var sdksReady = false
    private var adDisabled = false
    private var toolEnabled = true

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        AppManager.getInstance().register(this)
        RouterProvider.init(this)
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
