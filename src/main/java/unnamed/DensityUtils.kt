package unnamed

import com.garrilix.common.app.App

/**
 * dp to px with the app's screen density.
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * App.context.resources.displayMetrics.density + 0.5f).toInt()
}
