// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.ext.util

import android.view.View

/** Converts [dpValue] to pixels with the display density of this view's context, rounded. */
fun View.dp2px(dpValue: Int): Int {
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
