/*
 * Shows a page in a WebView under a title bar. Back steps through the page's history before
 * closing, and the optional close button finishes at once. start packs the extras, and onDestroy
 * announces the closing on the default EventBus.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R
import com.garrilix.common.event.WebPageCloseEvent
import org.greenrobot.eventbus.EventBus

/**
 * A web page with a title bar: extras "Url" (the page), "Title", "Task" (what the page is opened
 * for) and "isShowClose" (a close button beside the back button). Closing it posts
 * WebPageCloseEvent("DT-WebViewActivity").
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing view id makes findViewById return null and !! throw, so the layout must
        // contain all four ids.
        webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        findViewById<TextView>(R.id.tv_web_title)!!.text = intent.getStringExtra("Title") ?: ""
        findViewById<View>(R.id.tv_web_back)!!.setOnClickListener { onBackPressed() }
        val close = findViewById<View>(R.id.tv_web_close)!!
        close.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        close.setOnClickListener { finish() }
        // A null Url, which start passes through when given null, loads nothing and leaves the
        // page blank.
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // onDestroy also runs when the activity is recreated on a configuration change, so the
        // event can be posted while the page is still on screen.
        EventBus.getDefault().post(WebPageCloseEvent(PAGE_NAME))
        super.onDestroy()
    }

    companion object {
        const val PAGE_NAME = "DT-WebViewActivity"

        @JvmStatic
        fun start(activity: Activity, url: String?, title: String, isShowClose: Boolean) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("Url", url)
            intent.putExtra("Title", title)
            intent.putExtra("isShowClose", isShowClose)
            activity.startActivity(intent)
        }
    }
}
