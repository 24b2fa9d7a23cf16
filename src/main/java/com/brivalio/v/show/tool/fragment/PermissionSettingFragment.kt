/*
 * Shows a list of permission settings and opens the system settings when an item is tapped.
 * initData asks the view model once for the settings, and createObserver hands the rs_text of each
 * emitted bean to the adapter. Tapping an item sets waitingForSettings before opening system
 * settings. The next onResume clears the flag and requests the list again, so changes made there
 * appear on return. The adapter is created lazily and shared by the recycler view and the click
 * listener.
 */
package com.brivalio.v.show.tool.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.userbean.PermissionSettingBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.PermissionSettingAdapter
import com.brivalio.v.show.databinding.FragmentPermissionSettingBinding
import com.brivalio.v.show.tool.viewmodel.PermissionSettingViewModel

import unnamed.ClickUtil
import unnamed.PageTracker
import unnamed.SettingsNavigator
import unnamed.setStatusBarPadding

class PermissionSettingFragment : BaseDbFragment<PermissionSettingViewModel, FragmentPermissionSettingBinding>() {

    /**
     * True only between an item tap and the next onResume; it is cleared before reloading, so one
     * return triggers one reload.
     */
    private var waitingForSettings: Boolean = false

    private val permissionAdapterLazy = lazy { PermissionSettingAdapter() }

    override fun layoutId(): Int {
        return R.layout.fragment_permission_setting
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(mActivity)

        if (waitingForSettings) {
            waitingForSettings = false
            loadPermissionSettings()
        }
    }

    override fun createObserver() {
        // bean may be null, and then null is passed on to the adapter.
        mViewModel.permissionLiveData.observe(this) { bean ->
            permissionAdapter.setRsText(bean?.rs_text)
        }
    }

    override fun initData() {

        loadPermissionSettings()
    }

    private fun loadPermissionSettings() {

        mViewModel.requestPermissionSettings()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        setupRecyclerView()
        setupTitleBar()
    }

    private fun setupRecyclerView() {
        val binding = mDatabind
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = permissionAdapter
        }
    }

    /**
     * Every read returns the same lazily built instance, so setupRecyclerView and setupTitleBar
     * work on one adapter.
     */
    private val permissionAdapter: PermissionSettingAdapter
        get() {
            return permissionAdapterLazy.value
        }

    private fun setupStatusBar() {
        PageTracker.setStatusBarTransparent(activity)
        mDatabind.flStatusBar.setStatusBarPadding(PageTracker.getStatusBarHeight(activity))
    }

    private fun setupTitleBar() {
        val binding = mDatabind
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                // The back button finishes the hosting activity, not just this fragment.
                activity?.finish()
            }
        })

        permissionAdapter.setOnItemClickListener { _, _, position ->
            if (!ClickUtil.canEnableClick()) return@setOnItemClickListener
            val item: PermissionSettingBean.RsText = permissionAdapter.getItem(position)
            // Open system permission settings and wait until returning to the app
            waitingForSettings = true
            SettingsNavigator.openSettings(mActivity)
        }
    }
}
