package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import com.garrilix.common.app.App
import com.gyf.immersionbar.ImmersionBar

/**
 * Tracks which page is showing, for the analytics events counted under it, and sets up the
 * status bar of full-screen pages.
 */
object PageTracker {
    @JvmStatic
    fun register(activity: Activity?) {
        activity ?: return
        App.pageId = activity.javaClass.simpleName
    }

    /** A page became visible: its events count under it from now on. */
    @JvmStatic
    fun onPageResume(activity: Activity?) {
        register(activity)
        EventCounter.getInstance().onEventStart(activity, "page_" + (activity?.javaClass?.simpleName ?: ""))
    }

    @JvmStatic
    fun onPageEnd(activity: Activity?) {
        EventCounter.getInstance().onEventEnd(activity, "page_" + (activity?.javaClass?.simpleName ?: ""))
    }

    /** Draws the page under a transparent status bar. */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        activity ?: return 0
        return ImmersionBar.getStatusBarHeight(activity)
    }

    /** Lets a full-screen dialog's window draw under a transparent status bar. */
    @JvmStatic
    fun setWindow(window: Window?) {
        window ?: return
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}

/** Pads the view's top by the status bar height, so its content starts below the bar. */
fun View.setStatusBarPadding(statusBarHeight: Int) {
    setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
}
