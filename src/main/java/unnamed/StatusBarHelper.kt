package unnamed

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Lets a window's content run under a transparent status bar.
 */
object StatusBarHelper {
    @JvmStatic
    fun makeTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
