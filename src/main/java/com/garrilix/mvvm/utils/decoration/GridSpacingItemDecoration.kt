package com.garrilix.mvvm.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {

    private var spacing = 0
    private var spanCount = 0
    private var includeEdge = false

    /** A grid of spanCount columns; rows are spaced like columns, with spacing. */
    constructor(spanCount: Int, spacing: Int, rowSpacing: Int, includeEdge: Boolean) : this() {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // item column
        val column = position % spanCount

        // Worked example with 3 columns and spacing 30 and edges on: left/right are 30/10, 20/20
        // and 10/30, so every gap is 30. With edges off they are 0/20, 10/10 and 20/0. Integer
        // division can round off a pixel.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets top space; later rows are separated by the bottom space of
            // the row above.
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount
            // spacing - (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.top = 0
            outRect.bottom = spacing // item bottom
        }
    }


}
