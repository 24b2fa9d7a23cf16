/*
 * Shows recently watched short dramas as a horizontal list. The init block installs the layout
 * manager, a spacing decoration and an adapter that binds each DPDrama's cover, title, total
 * episodes and current episode. setList replaces the shown data. The view registers itself as the
 * adapter's item-click listener and forwards each click, with its position, to
 * onDpdrameItemPlayListener.
 */
package com.brivalio.reward.show.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R

import me.hgj.jetpackmvvm.ext.util.dp2px

import unnamed.ImageLoader
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 最近观看 短剧观看历史记录
 */
class DramaHistoryRecycerView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet), OnItemClickListener {

    fun interface OnDpdramaItemPlayListener {
        // 点击播放
        fun onItemPlay(dramaBean: DPDrama, index: Int)
    }

    private val dramaList = ArrayList<DPDrama>()//观看历史
    var historyAdapter: BaseQuickAdapter<DPDrama, BaseViewHolder>

    /**
     * While this is null, taps on items are ignored.
     */
    var onDpdrameItemPlayListener: OnDpdramaItemPlayListener? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: State
            ) {
                // The first item gets a 16dp left gap and every later one 10dp; only the last item
                // gets a 16dp right gap. With three items the left gaps are 16, 10 and 10, and
                // only position 2 gets the right gap.
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                if (position == 0) {
                    outRect.left = dp2px(16)
                } else {
                    outRect.left = dp2px(10)
                }
                if (position == itemCount - 1) {
                    outRect.right = dp2px(16)
                }

            }
        })
        historyAdapter =
            object : BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_lastwatch_horizontal) {

                override fun convert(holder: BaseViewHolder, item: DPDrama) {
                    val coverIv = holder.getView<RoundedImageView>(R.id.ivDPDramaCover)
                    val titleTv = holder.getView<TextView>(R.id.tvDPDramaTitle)
                    val watchCountTv = holder.getView<TextView>(R.id.tvDPDramaTotal)
                    val watchBeforeTv = holder.getView<TextView>(R.id.tvLastWatch)
                    ImageLoader.loadImage(context, item.coverImage, coverIv)
                    titleTv.text = item.title
                    watchCountTv.text = "共${item.total}集"
                    watchBeforeTv.text = "观看至第${item.current}集"
                }
            }
        historyAdapter.setOnItemClickListener(this)
        adapter = historyAdapter

    }

    // 设置观看历史数据
    fun setList(list: List<DPDrama>) {
        // The caller's list is copied into dramaList, so later changes to the caller's list do not
        // reach this field.
        dramaList.clear()
        dramaList.addAll(list)
        historyAdapter.setList(dramaList)
    }

    /**
     * The cast holds because the only adapter wired to this listener is historyAdapter, whose
     * items are DPDrama.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as DPDrama
        onDpdrameItemPlayListener?.onItemPlay(data, position)
    }

}
