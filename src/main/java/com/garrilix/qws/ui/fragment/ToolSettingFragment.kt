/*
 * A settings screen that, once its view is ready, makes the status bar transparent and pads the
 * translucent layout to match. It then wires four single-click handlers: the title bar's left view
 * finishes the host activity, clearing the cache goes to the view model, account deletion opens
 * ZXFragment inside BaseReplaceFragmentActivity, and revoking privacy consent shows
 * RecallAuthDialog. When data is set up, the view model is bound to the layout and asked for the
 * current cache size.
 */
package com.garrilix.qws.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.garrilix.common.destroy.RecallAuthDialog
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qws.R
import com.garrilix.qws.databinding.ToolFragmentSettingBinding
import com.garrilix.qws.viewmodel.ToolSettingViewModel
import unnamed.PageTracker
import unnamed.ViewBindingAdapter.setOnSingleClick
import unnamed.setStatusBarPadding

class ToolSettingFragment : BaseDbFragment<ToolSettingViewModel, ToolFragmentSettingBinding>() {

    override fun layoutId(): Int = R.layout.tool_fragment_setting

    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(activity)
    }

    private fun initTranslucentLayout() {
        PageTracker.setStatusBarTransparent(activity)
        // The padding equals the status bar height, so content starts below the now transparent
        // bar instead of under it.
        mDatabind.flTranslucent.setStatusBarPadding(PageTracker.getStatusBarHeight(activity))
    }

    private fun initClickEvents(){
        //返回上一层
        mDatabind.TitleBar.leftView.setOnSingleClick {
            // If the fragment is no longer attached, activity is null and the tap does nothing.
            activity?.finish()
        }
        //清理缓存
        mDatabind.tvTitleClearCache.setOnSingleClick {
            mViewModel.clearTotalCache(requireContext())
        }
        // 注销账号
        mDatabind.tvTitleDestroyAccount.setOnSingleClick {
            BaseReplaceFragmentActivity.start(ZXFragment(),activity)
        }
        // 撤回隐私授权
        mDatabind.tvTitleRecallAuth.setOnSingleClick {
            RecallAuthDialog.show(requireContext())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTranslucentLayout()
        initClickEvents()
    }

    override fun initData() {
        // The view model is bound before getTotalCache runs, so the layout is already bound to the
        // view model when the cache size is requested.
        mDatabind.viewModel = mViewModel
        mViewModel.getTotalCache(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
