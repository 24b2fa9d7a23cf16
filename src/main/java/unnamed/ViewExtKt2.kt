/*
 * Reassigns the mutated layout params so the view picks up the new height.
 */
package unnamed

import android.view.View

/**
 * 设置View高度
 */
fun setViewHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}
