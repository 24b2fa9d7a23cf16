/*
 * Configures a WebView for the app's pages and passes its loading callbacks to one replaceable
 * WebLoadingListener, dropping error callbacks that concern subresources. File inputs go through
 * the hosting activity: onShowFileChooser stores the page's callback and starts a chooser for
 * result. The activity later hands the picked files to onFileChooseResult, which answers the
 * stored callback and clears it.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garrilix.common.network.RetryableView
import unnamed.WebLoadingListener

/**
 * The app's web view: JavaScript and DOM storage on, page loading reported to a WebLoadingListener
 * (errors only for the page itself, not its parts), and file inputs answered through the hosting
 * activity's result (onFileChooseResult).
 */
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** The page that reloads this view's content when the user retries. */
    var retryableView: RetryableView? = null

    private var webLoadingListener: WebLoadingListener? = null
    /**
     * At most one file input is pending; it stays set until onFileChooseResult answers it or the
     * next chooser replaces it.
     */
    private var fileChooseCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                webLoadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                webLoadingListener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A null request is treated as the main page, so the listener still hears of the
                // error.
                if (request == null || request.isForMainFrame) {
                    webLoadingListener?.onReceivedError(view, request, error)
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (request == null || request.isForMainFrame) {
                    webLoadingListener?.onReceivedHttpError(view, request, errorResponse)
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                webLoadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Starting a chooser for result needs an Activity; otherwise returning false
                // leaves the input to the WebView's default handling and nothing is stored.
                val activity = context as? Activity ?: return false
                // The earlier input, if any, is answered with null (cancelled) before being
                // replaced, so no stored callback is dropped without an answer.
                fileChooseCallback?.onReceiveValue(null)
                fileChooseCallback = filePathCallback
                val intent = fileChooserParams?.createIntent()
                    ?: Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                // The picked files come back through the activity's onActivityResult under this
                // request code, and they reach the page only if the activity passes them to
                // onFileChooseResult.
                activity.startActivityForResult(intent, REQUEST_FILE_CHOOSE)
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        webLoadingListener = listener
    }

    /** The chosen files (null when cancelled) for the page's pending file input. */
    fun onFileChooseResult(results: Array<Uri>?) {
        fileChooseCallback?.onReceiveValue(results)
        // Clearing makes a second result, or one arriving with nothing pending, do nothing.
        fileChooseCallback = null
    }

    private companion object {
        const val REQUEST_FILE_CHOOSE = 0x7101
    }
}
