/*
 * Shows a pair of couplet lines loaded through ToolCoupletViewModel, each drawn vertically with
 * one character per line. The first load happens on the first onResume; retry and the change
 * button repeat the same request, and the observer redraws both lines whenever coupletData emits a
 * successful result with data. The copy button rebuilds the text from the shown lines and puts it
 * on the clipboard. The loading message opened by the change button is dismissed after a delay or
 * when the view is destroyed.
 */
package com.garrilix.qws.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RetryableView
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.qws.R
import com.garrilix.qws.databinding.FragmentToolCoupletBinding
import com.garrilix.qws.viewmodel.ToolCoupletViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClickUtil
import unnamed.PageTracker
import unnamed.XPopupHelper
import unnamed.setStatusBarPadding

class ToolCoupletFragment : BaseDbFragment<ToolCoupletViewModel, FragmentToolCoupletBinding>(),
    RetryableView {

    /**
     * Holds the last loaded couplet lines; copyWords checks their count to decide whether anything
     * can be copied.
     */
    private var couplets: List<String>? = listOf()
    /**
     * Makes onResume load only once per fragment instance, not on every return to the page.
     */
    private var hasLoaded = false
    override fun layoutId(): Int {
        return R.layout.fragment_tool_couplet
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.coupletData.observe(this, Observer {
            // The binding receives every emission first, so the page state shows loading and
            // errors even when the checks below return early.
            mDatabind.setPageData(it)
            if (isInvalid()) {
                return@Observer
            }
            if (it?.data == null) {
                return@Observer
            }
            if (it.status == Status.SUCCESS) {
                couplets = it.data?.dui_lian
                val size = couplets?.size ?: 0
                // Each line becomes its characters joined by newlines, e.g. "春风" becomes "春\n风"; a
                // missing line shows empty text.
                mDatabind.tvFirstCouplet.text =
                    (if (size > 0) couplets?.get(0)?.toCharArray() else charArrayOf())?.joinToString(
                        "\n"
                    )
                mDatabind.tvSecondCouplet.text =
                    (if (size > 1) couplets?.get(1)?.toCharArray() else charArrayOf())?.joinToString(
                        "\n"
                    )
                // Scrolls back to the top so the new couplet is shown from its start.
                mDatabind.nslCouplet.scrollTo(0, 0)
            }
        })
    }

    override fun initData() {
        mDatabind.setPageStatus(this)
        mDatabind.setController(Controller())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        setupStatusBar()
    }

    override fun onDestroyView() {
        // Closes any message still shown by changeOne, since its delayed dismissal may not have
        // run yet.
        XPopupHelper.dismiss()
        super.onDestroyView()
    }

    inner class Controller {
        fun copyWords() {
            if (!ClickUtil.isClickAllowed("copyWordsCouplet", 800)) {
                return
            }
            if ((couplets?.size ?: 0) > 0) {
                // The newlines added for vertical display are removed and the two lines are joined
                // with a comma, e.g. "春\n风" and "秋\n月" give "春风,秋月".
                val clip =
                    "${mDatabind.tvFirstCouplet.text?.replace(Regex("\n"), "")},${
                        mDatabind.tvSecondCouplet.text?.replace(Regex("\n"), "")
                    }"
                val myClipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("copy_couplet_words", clip)
                myClipboard.setPrimaryClip(myClip)
            }
            // A toast is shown either way, telling whether text was copied.
            ToastHelper.showToast(if ((couplets?.size ?: 0) <= 0) "当前无文字复制！" else "文字已复制!")
        }

        fun changeOne() {
            if (!ClickUtil.isClickAllowed("changeOneCouplet", 800)) {
                return
            }
            XPopupHelper.showMessage(mActivity, "正在换一个，请稍后～")
            // The message closes after four seconds whether or not the request has finished; the
            // coroutine is cancelled with the fragment's lifecycle.
            lifecycleScope.launch {
                delay(4000)
                XPopupHelper.dismiss()
            }
            loadCouplets()
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(activity)
        if (!hasLoaded) {
            hasLoaded = true
            loadCouplets()
        }
    }

    override fun retry() {
        loadCouplets()
    }

    private fun setupStatusBar() {
        PageTracker.setStatusBarTransparent(activity)
        val statusBarHeight = PageTracker.getStatusBarHeight(activity)
        mDatabind.flStatusBar.setStatusBarPadding(statusBarHeight)
    }


    private fun loadCouplets() {
        mViewModel.requestToolCouplet()
    }


}
