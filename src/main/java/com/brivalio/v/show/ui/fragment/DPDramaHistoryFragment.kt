/*
 * Shows the user's short-drama viewing history as a padded vertical list and opens a detail screen
 * when an entry is tapped. The view model's historyList LiveData is the only path into the
 * adapter. Pull-to-refresh, the automatic refresh in initData and every onResume all call
 * requestHistory. Each emission replaces the whole list and ends the refresh animation. A tap
 * takes the tapped entry's drama, puts it in a bundle and starts the detail fragment through the
 * host activity, using the launcher registered in initView.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.adapter.DPDramaHistoryAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBinding
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel.DPDramaHistoryBean
import me.hgj.jetpackmvvm.ext.util.dp2px
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PageTracker

/**
 * 短剧历史记录页面
 *
 */
class DPDramaHistoryFragment : BaseDbFragment<DPDramaHistoryViewModel, FragmentDpdramaHistoryBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Assigned in initRecyclerView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DPDramaHistoryAdapter

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // 适配器
        adapter = DPDramaHistoryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }

        mDatabind.recyclerView.apply {
            adapter = this@DPDramaHistoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // 边距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    // itemCount here holds the view's adapter position. Every item gets 16dp above
                    // it and 15dp on each side. Only the last position also gets 15dp below it,
                    // e.g. with 5 items only position 4 (5 - 1) matches.
                    val itemCount = parent.getChildAdapterPosition(view)
                    val adapterItemCount = parent.adapter?.itemCount
                    outRect.top = dp2px(16)
                    outRect.left = dp2px(15)
                    outRect.right = dp2px(15)
                    if (itemCount == (adapterItemCount ?: 0) - 1) {
                        outRect.bottom = dp2px(15)
                    }
                }
            })
        }
    }

    /**
     * 更新历史记录列表
     */
    private fun updateHistoryList(list: List<DPDramaHistoryBean>) {
        // Runs on every emission, so the spinner stops whether the load came from a pull, from
        // autoRefresh or from onResume.
        mDatabind.refreshLayout.finishRefresh()
        adapter.setList(list)
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        PageTracker.setStatusBarTransparent(activity)
        PageTracker.setStatusBarLightMode(activity)
    }

    /**
     * 打开短剧详情
     */
    private fun openDramaDetail(drama: DPDrama) {
        val detailPage = DPDramaDetailFragment()
        // bundleOf throws IllegalArgumentException unless DPDrama is a type a Bundle can hold,
        // such as Parcelable or Serializable.
        val bundle = bundleOf(
            "key_drama" to drama,
        )
        // Needs activityLauncher to have been assigned in initView; otherwise the lateinit access
        // throws.
        BaseReplaceFragmentActivity.start(detailPage, mActivity, bundle, activityLauncher)
    }

    /**
     * 列表子项点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds only DPDramaHistoryBean items; any other type throws
        // ClassCastException.
        val item = adapter.getItem(position) as DPDramaHistoryBean
        // 打开短剧详情页
        openDramaDetail(item.dramaData)
    }

    override fun createObserver() {
        super.createObserver()

        // 历史记录列表
        mViewModel.historyList.observe(this) {
            updateHistoryList(it)
        }
    }

    override fun initData() {
        super.initData()

        // 自动刷新
        mDatabind.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化状态栏
        initStatusBar()

        // 列表
        initRecyclerView()

        // 刷新控件
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)

        // 标题栏
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                activity?.finish()
            }
        })

        // 不处理返回结果
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the fragment resumes, e.g. when returning from the detail
        // screen, without a pull gesture.
        mViewModel.requestHistory()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 请求历史记录
        mViewModel.requestHistory()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

}
