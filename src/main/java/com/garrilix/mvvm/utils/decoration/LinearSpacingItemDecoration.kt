/*
 * Reserves and paints gaps between items of a RecyclerView that uses a LinearLayoutManager, in
 * either orientation. getItemOffsets writes space into one side of each item, the side picked by
 * direction and orientation. onDraw then fills the strip that the layout manager reserved beside
 * each visible child with paint, so both steps read the same fields.
 */
package com.garrilix.mvvm.utils.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Pixels trimmed from both ends of each painted strip along the item; it is only used when
     * drawing and never in the offsets.
     */
    private var margin = 0
    private var space = 0
    /**
     * When null, offsets still apply but nothing is painted, since each drawRect runs inside
     * paint?.let.
     */
    private var paint: Paint? = null
    private var includeEdge = false//第一项与最后一项是否设置边界
    private var direction = 0//分隔线出现的方向：1为右边或下边，0为左边或上边

    /**
     * LinearLayoutManager是可以横向滑动和竖向滑动的
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager there is no orientation to choose a side, so outRect is left as
        // is.
        if (parent.layoutManager == null) {
            return
        }
        if (parent.layoutManager is LinearLayoutManager) {
            val manager = parent.layoutManager as LinearLayoutManager
            val childLayoutPosition = parent.getChildLayoutPosition(view)
            // Null when no adapter is attached; the last-item test then never matches, so the last
            // item keeps its gap.
            val itemCount = parent.adapter?.run { itemCount }
            // Without edges, the list does not start or end in empty space: when direction is 1,
            // the last item gets no gap; when direction is 0, the first item gets none. Direction
            // values other than 0 and 1 leave the offsets unset.
            if (!includeEdge) {
                when (manager.orientation) {
                    // Example: space 8, direction 1, five items: items 0 to 3 get right = 8, and
                    // item 4 gets 0.
                    RecyclerView.HORIZONTAL -> if (direction == 1) {
                        //分隔线绘制在右边
                        outRect.right = if (itemCount != null && childLayoutPosition == itemCount - 1) 0 else space
                    } else if (direction == 0) {
                        //分隔线绘制在左边
                        outRect.left = if (childLayoutPosition == 0) 0 else space
                    }
                    RecyclerView.VERTICAL -> if (direction == 1) {
                        //分隔线绘制在下边
                        outRect.bottom = if (itemCount != null && childLayoutPosition == itemCount - 1) 0 else space
                    } else if (direction == 0) {
                        //分隔线绘制在上边
                        outRect.top = if (childLayoutPosition == 0) 0 else space
                    }
                }
            } else {
                //第一项和最后一项都设置边界
                when (manager.orientation) {
                    // Every item gets the gap here, so the list also ends with space after the
                    // last item (direction 1) or begins with it (direction 0).
                    RecyclerView.HORIZONTAL -> if (direction == 1) {
                        //分隔线绘制在右边
                        outRect.right = space
                    } else if (direction == 0) {
                        //分隔线绘制在左边
                        outRect.left = space
                    }
                    RecyclerView.VERTICAL -> if (direction == 1) {
                        //分隔线绘制在下边
                        outRect.bottom = space
                    } else if (direction == 0) {
                        //分隔线绘制在上边
                        outRect.top = space
                    }
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    /**
     * 绘制水平分割线
     */
    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        // Only attached children are walked; their decoration sizes come from the layout manager,
        // which holds the offsets set in getItemOffsets.
        val manager = view.layoutManager
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            // The !! below rely on onDraw calling this only after checking that a layout manager
            // exists.
            val leftDecorationWidth = manager?.getLeftDecorationWidth(child)
            val topDecorationHeight = manager?.getTopDecorationHeight(child)
            val rightDecorationWidth = manager?.getRightDecorationWidth(child)
            if (direction == 1) {
                // Strip to the right of the child, as wide as its right decoration; e.g. top
                // decoration 0, height 100, margin 10 spans y 10 to 90.
                val rect = Rect(
                    child.right, topDecorationHeight!! + margin, child.right + rightDecorationWidth!!,
                    topDecorationHeight + child.height - margin
                )
                paint?.let { canvas.drawRect(rect, it) }
            } else if (direction == 0) {
                val rect = Rect(
                    child.left - leftDecorationWidth!!, topDecorationHeight!! + margin, child.left,
                    topDecorationHeight + child.height - margin
                )
                paint?.let { canvas.drawRect(rect, it) }
            }
        }
    }

    /**
     * 绘制垂直分割线
     */
    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        val manager = view.layoutManager
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            val bottomDecorationHeight = manager?.getBottomDecorationHeight(child)
            val topDecorationHeight = manager?.getTopDecorationHeight(child)
            val leftDecorationWidth = manager?.getLeftDecorationWidth(child)
            if (direction == 1) {
                // Strip below the child, as tall as its bottom decoration; e.g. left decoration 0,
                // width 300, margin 16 spans x 16 to 284.
                val rect = Rect(
                    leftDecorationWidth!! + margin, child.bottom, leftDecorationWidth + child.width - margin,
                    child.bottom + bottomDecorationHeight!!
                )
                paint?.let { canvas.drawRect(rect, it) }
            } else if (direction == 0) {
                val rect = Rect(
                    leftDecorationWidth!! + margin, child.top - topDecorationHeight!!,
                    leftDecorationWidth + child.width - margin, child.top
                )
                paint?.let { canvas.drawRect(rect, it) }
            }
        }
    }

    /**
     * An item decoration's onDraw runs before the children draw, so the strips sit beneath the
     * item views.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (parent.layoutManager is LinearLayoutManager) {
            val manager = parent.layoutManager as LinearLayoutManager
            // A horizontal list gets bars beside each child; a vertical list gets bars above or
            // below each child.
            if (manager.orientation == RecyclerView.HORIZONTAL) {
                drawHorizontal(canvas, parent)
            } else if (manager.orientation == RecyclerView.VERTICAL) {
                drawVertical(canvas, parent)
            }
        } else {
            super.onDraw(canvas, parent, state)
        }
    }
}
