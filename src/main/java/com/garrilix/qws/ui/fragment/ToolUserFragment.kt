/*
 * A user and tools page that loads the user's profile once, on the first resume, and shows it as
 * an avatar, a name and a list of items. Results come back through two LiveData observers
 * registered in createObserver. The user result fills the views and stores the account-deletion
 * link in PrefsStore. Item clicks are routed by id: 7 requests a version check, whose result sets
 * a notice flag on that same item; 5 and 6 open fragments; any other id opens a web page. retry()
 * reloads the profile on request.
 */
package com.garrilix.qws.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.RetryableView
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qws.R
import com.garrilix.qws.databinding.FragmentToolUsersBinding
import com.garrilix.qws.ui.adapter.ToolUserAdapter
import com.garrilix.qws.viewmodel.ToolUserViewModel
import unnamed.ClickUtil
import unnamed.DeviceInfo
import unnamed.PageTracker
import unnamed.PrefsStore
import unnamed.RouterProvider
import unnamed.ToastUtils
import unnamed.UpdateChecker

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, FragmentToolUsersBinding>(), RetryableView {

    override fun layoutId(): Int = R.layout.fragment_tool_users

    override fun retry() { loadUserInfo() }


    /**
     * Set before the request is made, so later resumes, such as returning from a child screen, do
     * not fetch again. retry() bypasses this flag.
     */
    private var hasLoaded = false   // 关键：防止重复加载

    private val toolUserAdapterLazy = lazy { ToolUserAdapter() }
    /**
     * Position of the item with id 7, or -1 when the list has no such item.
     */
    private var updateItemIndex = -1


    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(activity)
        // 直接进入：加载用户信息
        if (!hasLoaded) {
            hasLoaded = true
            loadUserInfo()
        }

    }

    // ------------------- 更新检查 -------------------
    private fun onUpdateInfoChanged(bean: UpdateInfoBean?) {
        if (isInvalid()) return

        // Looked up again on every result, because a new user result may have replaced the list
        // since the last check.
        updateItemIndex = getToolUserAdapter().data.indexOfFirst { it.id == 7 }

        when {
            bean == null -> {
                updateNoticeState(false)
                ToastUtils.showLongFormat("当前已是最新版本")
            }
            // Any version that differs from the installed code counts as new, not only a higher
            // one.
            bean.version != DeviceInfo.getVersionCode() -> {
                updateNoticeState(true)
                UpdateChecker().check(this, bean)
            }
            else -> {
                updateNoticeState(false)
                ToastUtils.showLongFormat("当前已是最新版本")
            }
        }
    }

    // ------------------- Item 点击 -------------------
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps under the "click_item" key that come within 800 ms of the last allowed one are
        // ignored.
        if (!ClickUtil.isClickAllowed("click_item", 800)) return
        val item = getToolUserAdapter().getItem(position)

        if (item.id == 7) {
            // 版本检测
            mViewModel.requestNewVersion(DeviceInfo.getVersionCode().toString(), "3")
            return
        }

        val targetFragment: Fragment? = when (item.id) {
            5 -> ToolSettingFragment()
            // The route lookup's result is cast to Fragment before it is opened.
            6 -> RouterProvider.instance()
                .build("/b_video_show/AboutUsFragment")
                .navigation() as Fragment
            else -> null
        }

        if (targetFragment != null) {
            BaseReplaceFragmentActivity.start(targetFragment, mActivity)
        } else {
            // Fallback for ids with no fragment: the item's url and text are passed to WebActivity
            // as web_url and web_title.
            startActivity(
                Intent(context, WebActivity::class.java).putExtras(
                    bundleOf(
                        "web_url" to item.url,
                        "web_title" to item.text
                    )
                )
            )
        }
    }

    // ------------------- 加载用户信息 -------------------
    private fun loadUserInfo() {
        // 请求用户信息
        mViewModel.requestToolUser()
    }

    private fun onUserInfoResult(resource: ResultState<ToolUserBean>?) {
        // Assigned before any check, so the layout sees every state, including ones that carry no
        // data.
        mDatabind.result = resource

        if (isInvalid()) return
        if (resource == null || resource.data == null) return

        val bean = resource.data
        when (resource.status) {
            Status.SUCCESS -> {
                // 存注销链接
                val zxUrl = bean?.zx_url ?: ""
                // The same link is stored under two keys, and an empty string is stored when it is
                // missing.
                PrefsStore.put("注销", zxUrl)
                PrefsStore.put("KEY_DESTROY_ACCOUNT_LINK", bean?.zx_url ?: "")
                // 更新头像
                mDatabind.userImg = bean?.user_img
                // 昵称
                mDatabind.userName.text = bean?.user_name?.toString() ?: ""
                // 更新列表
                getToolUserAdapter().setList(bean?.aboutList)
            }
            else -> {}
        }
    }


    // ------------------- 初始化 -------------------
    private fun initAdapterListener() {
        getToolUserAdapter().setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun initStatusBar(){
        //沉浸式
        PageTracker.setStatusBarTransparent(activity)
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = getToolUserAdapter()
        }
    }

    private fun getToolUserAdapter(): ToolUserAdapter = toolUserAdapterLazy.value

    private fun updateNoticeState(hasNew: Boolean) {
        val index = updateItemIndex
        // Skips the update when item 7 was not found or the list has since shrunk below the saved
        // index.
        if (index == -1 || index >= getToolUserAdapter().data.size) return
        getToolUserAdapter().data[index].notice = hasNew
        getToolUserAdapter().notifyItemChanged(index)
    }

    // ------------------- fragment生命周期 -------------------
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Both observers are bound to the fragment's lifecycle and stop delivering once it is
        // destroyed.
        mViewModel.toolUserLiveData.observe(this) { onUserInfoResult(it) }
        mViewModel.updateInfoLiveData.observe(this) { onUpdateInfoChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initAdapterListener()
    }


    override fun initData() {
        // Exposes the fragment to the layout as proxy, so the layout can call into it.
        mDatabind.proxy = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
