/*
 * Formats millisecond timestamps with one SimpleDateFormat per thread, created lazily and reused.
 * Each formatDate call reapplies its pattern, so that pattern persists on the thread's instance.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    private static ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();

    public static SimpleDateFormat getFormat() {
        SimpleDateFormat format = formatHolder.get();
        if (format == null) {
            format = new SimpleDateFormat();
            formatHolder.set(format);
        }

        return format;
    }

    public static String formatDate(long time, String format) {
        getFormat().applyPattern(format);
        Date d = new Date(time);
        return getFormat().format(d);
    }
}
