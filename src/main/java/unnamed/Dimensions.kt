package unnamed

import android.content.Context

/**
 * 将 dp 转换为 px
 */
fun dipToPx(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()
