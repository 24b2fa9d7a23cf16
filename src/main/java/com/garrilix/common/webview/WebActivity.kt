/*
 * Shows a web page in a WebView, with the address, title and a transparent-title-bar flag read
 * from intent extras in initView. Load progress drives a progress bar, and load errors set an
 * error message on the binding that is cleared when the next page starts. Back navigation, retry
 * and the WebView lifecycle all go through the activity: finish steps back through page history
 * first, retry reloads the starting url, and downloads are handed to an outside browser app.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.garrilix.common.R
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.network.RetryableView
import com.garrilix.mvvm.base.BaseDbActivity

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.DensityUtils
import unnamed.PageTracker
import unnamed.PrefsStore
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener
import unnamed.setStatusBarPadding

class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), RetryableView,
    DownloadListener {

    /**
     * Null when the extra is missing, in which case loadUrl does nothing.
     */
    private var url: String? = ""
    private var title: String? = ""
    /**
     * True makes the title bar transparent and lets the content start under it; it is read in
     * initView and applied in onCreate.
     */
    private var titleBarAlpha = false

    //============== 初始化 WebView ==============
    private fun initWebView() {
        val webView = mDatabind.webView
        webView.retryableView = this
        webView.setDownloadListener(this)
        webView.setWebLoadingListener(object : WebLoadingListener {
            // WebResourceError.description needs API 23; a null error leaves the text "null".
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceError: WebResourceError?
            ) {
                //错误提示
                mDatabind.errorMessage = webResourceError?.description.toString()
            }

            override fun onReceivedHttpError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceResponse: WebResourceResponse?
            ) {
            }

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                //清除错误提示
                mDatabind.errorMessage = ""
            }

            override fun onPageFinished(webView: WebView, url: String?) {
            }

            // The bar follows progress, so 40 shows it at 40 and 100 hides it.
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                val progressBar = mDatabind.progressBar
                progressBar.progress = newProgress
                progressBar.visibility =
                    if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        })
    }

    private fun loadUrl() {
        url?.let {
            mDatabind.webView.loadUrl(it)
        }
    }

    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // BROWSABLE limits the match to apps that can open web links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this url; the download is skipped.
        }
    }

    private fun initViewModel() {
        mDatabind.retryableView = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeStatusBar.root.setBackgroundColor(Color.WHITE)
        //setup TitleBar
        val toolbar = mDatabind.includeTitleBar.tbTitleBar
        TitleBarHelper.setupTitleBar(this, toolbar)
        // getStringExtra gives null for missing keys, so url and title may end up null.
        if (intent != null) {
            url = intent.getStringExtra("web_url")
            title = intent.getStringExtra("web_title")
            titleBarAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        mDatabind.includeTitleBar.tvTitle.text = title

        // The listener is set before loadUrl so that the first page's progress and errors are
        // caught.
        initWebView()
        StatusBarHelper.makeTransparent(window)
        loadUrl()
    }

    override fun layoutId(): Int = R.layout.activity_web

    /**
     * Returns the chosen file to the WebView's file chooser; a cancelled or empty result sends
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = data?.dataString
        val results =
            if (resultCode == Activity.RESULT_OK && result != null) arrayOf(Uri.parse(result)) else null
        mDatabind.webView.onFileChooseResult(results)
    }

    /**
     * Any call to finish, such as the default back press, walks back through page history first,
     * and the activity only closes once no history is left.
     */
    override fun finish() {
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar?.isShowing == true) {
            supportActionBar?.hide()
        }
        PageTracker.setStatusBarTransparent(this)
        mDatabind.flTranslucent.setStatusBarPadding(PageTracker.getStatusBarHeight(this))
        mDatabind.setTitleBarAlpha(titleBarAlpha)
        // This relies on initView having set titleBarAlpha during super.onCreate; if it has not,
        // the flag is still false and the block is skipped.
        if (titleBarAlpha) {
            PageTracker.setStatusBarLightMode(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.includeTitleBar.tvTitle.gone()
            val toolbar = mDatabind.includeTitleBar.tbTitleBar
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            // A stored value of 1, which is also the default, selects ic_back_arrow; any other
            // value selects icon_back_nav.
            toolbar.setNavigationIcon(
                if (PrefsStore.getInt(
                        "KEY_TO_MAIN_ACTIVITY",
                        1
                    ) == 1
                ) R.mipmap.ic_back_arrow else R.mipmap.icon_back_nav
            )
            // Pinning the content's top to the parent lets it lie under the transparent title bar.
            val params = mDatabind.contentLayout.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintSet.PARENT_ID
            mDatabind.contentLayout.layoutParams = params
            val titleBarParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            titleBarParams.height = DensityUtils.dp2px(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = titleBarParams
        }
        initViewModel()
    }

    override fun onDestroy() {
        //清理 WebView 的子视图并销毁，以避免内存泄漏。
        mDatabind.webView.removeAllViews()
        mDatabind.webView.destroy()
        super.onDestroy()
    }

    //当 WebView 中的下载开始时调用
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // isEmpty covers both null and "", so the !! below cannot throw.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarding pause and resume to the WebView keeps the page in step with the activity's
        // visibility.
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    /**
     * Reloads the url from the intent, not the current page, so any links that were followed are
     * lost.
     */
    override fun retry() {
        loadUrl()
    }
}
