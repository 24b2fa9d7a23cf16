/*
 * Time helpers: a clock anchored to wall time plus elapsed realtime captured at initialisation,
 * per-thread cached date formatting, truncation to midnight in the default time zone, and mm:ss
 * duration text.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils2 {

    /**
     * Both values are captured together when the object initialises; currentTimeMillis adds the
     * elapsed time since then to this wall time.
     */
    private var bootWallMillis = System.currentTimeMillis() // 初始化时的系统时间戳
    private var bootElapsedMillis = SystemClock.elapsedRealtime() // 初始化时的开机时长

    private val dateFormatCache = ThreadLocal<SimpleDateFormat>();

    /**
     * 按开机时长推算当前时间戳，不受之后修改系统时间的影响
     */
    @JvmStatic
    fun currentTimeMillis(): Long {
        // For example, with wall time 1,000,000 and elapsed time 500 at init, an elapsed time of
        // 2,500 now gives 1,000,000 + 2,000.
        return SystemClock.elapsedRealtime() - bootElapsedMillis + bootWallMillis;
    }

    /**
     * 保证高并发和效率同时存在，SimpleDateFormat在高并发下线程不安全。
     */
    private fun getDateFormat2(formatStr: String): SimpleDateFormat {
        // Each thread reuses one formatter and reapplies the pattern on every call, so no
        // formatter is shared between threads.
        var format: SimpleDateFormat? = dateFormatCache.get();
        if (format == null) {
            format = SimpleDateFormat(formatStr, Locale.getDefault());
            dateFormatCache.set(format);
        } else {
            format.applyPattern(formatStr);
        }

        return format;
    }

    /**
     * @param timestamp 毫秒
     */
    fun formatDate(timestamp: Long, pattern: String): String {
        return getDateFormat2(pattern).format(Date(timestamp));
    }

    /**
     * 获取当天的零点时间的时间戳
     *
     * @return 零点时间戳
     */
    fun startOfDay(timestamp: Long): Long {
        // Calendar.getInstance uses the default time zone, so the result is local midnight.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        calendar.set(Calendar.HOUR_OF_DAY, 0) // 时
        calendar.set(Calendar.MINUTE, 0) // 分
        calendar.set(Calendar.SECOND, 0) // 秒
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time.time
    }

    /**
     * 时间 s to m
     *
     * @return 格式化后的时间 mm:ss
     */
    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatDuration(time: Long?): String {
        if (time == null || time < 0) {
            return "00:00"
        }

        // Minutes are not capped at 59; for example, 3725 seconds gives 62:05.
        val m: Any? = (time / 60).let {
            if (it <= 9) {
                "0$it"
            } else {
                it
            }
        }

        val s: Any? = (time % 60).let {
            if (it <= 9) {
                "0$it"
            } else {
                it
            }
        }

        return "$m:$s"
    }
}
