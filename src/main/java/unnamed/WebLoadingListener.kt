package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * What a page's web view reports while it loads: start, progress, finish and errors.
 */
interface WebLoadingListener {
    fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?)

    fun onPageFinished(webView: WebView, url: String?)

    fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?)

    fun onProgressChanged(webView: WebView, newProgress: Int)

    fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?)
}
