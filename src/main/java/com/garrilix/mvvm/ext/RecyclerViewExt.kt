package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the layout manager and adapter of a list; isScroll says whether the list scrolls nested.
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}
