package com.brivalio.v.show.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.binioter.guideview.u95a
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
        // Types 0 and 1 swap their side values (16 and 5 against 5 and 16). Type 2 sets only the
        // top, and any other type gets no offset.
        if (item.itemType == 0) {
            outRect.top = u95a.`ग़`(context, 10F)
            outRect.left = u95a.`ग़`(context, 16F)
            outRect.right = u95a.`ग़`(context, 5F)
        } else if (item.itemType == 1) {
            outRect.top = u95a.`ग़`(context, 10F)
            outRect.left = u95a.`ग़`(context, 5F)
            outRect.right = u95a.`ग़`(context, 16F)
        } else if (item.itemType == 2) {
            outRect.top = u95a.`ग़`(context, 10F)
        }
    }
}
