package com.brivalio.v.show.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.binioter.guideview.DimenUtil
import com.brivalio.v.show.adapter.DPDramaVideoAdapter

class GridSpaceItemDecoration(val context: Context, private val adapter: DPDramaVideoAdapter) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 第 0 项为列表头部，不对应适配器数据
        val position = parent.getChildAdapterPosition(view) - 1
        if (position < 0) {
            return
        }

        val item = adapter.getItem(position)
        // Columns 0 and 1 swap their side values (16 and 5 against 5 and 16). The full-width ad
        // (type 11) sets only the top, and any other item gets no offset.
        if (item.columnIndex == 0) {
            outRect.top = DimenUtil.dp2px(context, 10F)
            outRect.left = DimenUtil.dp2px(context, 16F)
            outRect.right = DimenUtil.dp2px(context, 5F)
        } else if (item.columnIndex == 1) {
            outRect.top = DimenUtil.dp2px(context, 10F)
            outRect.left = DimenUtil.dp2px(context, 5F)
            outRect.right = DimenUtil.dp2px(context, 16F)
        } else if (item.itemType == 11) {
            outRect.top = DimenUtil.dp2px(context, 10F)
        }
    }
}
