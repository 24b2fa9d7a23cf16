/*
 * Hosts the idiom practice entry page. initView gives the binding a navigation handler and the
 * view model, makes the status bar transparent and pads the top container by the bar's height. The
 * handler opens ToolIdiomAnswerFragment inside a BaseReplaceFragmentActivity.
 */
package com.garrilix.qws.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qws.databinding.ToolFragmentBrushIdiomBinding
import com.garrilix.qws.viewmodel.ToolBrushIdiomViewModel
import unnamed.PageTracker
import unnamed.setStatusBarPadding

class ToolBrushIdiomFragment : BaseDbFragment<ToolBrushIdiomViewModel, ToolFragmentBrushIdiomBinding>(){

    inner class NavigationHandler {
        fun onNavigate() {
            BaseReplaceFragmentActivity.start(ToolIdiomAnswerFragment(), activity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.navigationHandler = NavigationHandler()
        mDatabind.viewModel = mViewModel
        PageTracker.setStatusBarTransparent(mActivity)
        val statusBarHeight = PageTracker.getStatusBarHeight(mActivity)
        // The padding keeps the content below the now transparent status bar.
        mDatabind.flTranslucent.setStatusBarPadding(statusBarHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
