/*
 * Full-screen popup that loads the check-in rules page from the given URL into a WebView.
 * JavaScript is enabled, UTF-8 is the default text encoding, and a fixed light background is set.
 * A click listener on the root layout closes the popup.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R

/**
 * 签到规则说明 弹窗
 */
@SuppressLint("ViewConstructor")
class ClockInTipsDialog(context: Context, private val webUrl: String)
    : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clock_in_tips
    }

    @SuppressLint("ResourceType", "SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "utf-8"
            // The colour is set on the WebView itself, so it shows behind or before the page
            // content.
            setBackgroundColor(Color.parseColor("#FFFDEC"))
            loadUrl(webUrl)
        }
        // Only taps that reach the root view close the popup; touches the WebView handles itself
        // do not.
        findViewById<View>(R.id.clRoot).setOnClickListener {
            onCloseClick()
        }
    }

    private fun onCloseClick() {
        dismiss()
    }
}
