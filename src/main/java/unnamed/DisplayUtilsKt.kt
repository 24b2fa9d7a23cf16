/*
 * Display helpers: a shortcut for launching an Activity, plus dp/px conversions based on screen
 * density, which the screen-size functions use to report width and height in dp.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The reified T lets the Intent target T's class directly, and block configures the Intent before
 * it is launched.
 */
inline fun <reified T : Any> startActivity(context: Context, block: Intent.() -> Unit) {
    context.startActivity(Intent(context, T::class.java).apply(block))
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素，根据手机分辨率大小二定)
 */
fun Float.dp2px(context: Context): Int {
    val scale: Float = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example, 10dp
    // at density 2.75 gives 27.5 + 0.5, which is 28.
    return (this * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素，根据手机分辨率大小二定) 的单位 转成为 dp
 */
fun Float.px2dp(context: Context): Int {
    val scale: Float = context.resources.displayMetrics.density
    return (this / scale + 0.5f).toInt()
}

fun getScreenWidthDp(context: Context): Int {
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    //获取屏幕信息
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.widthPixels.toFloat().px2dp(context)
}

fun getScreenHeightDp(context: Context): Int {
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    //获取屏幕信息
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.heightPixels.toFloat().px2dp(context)
}
