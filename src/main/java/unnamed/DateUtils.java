package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the app's own events: the first agreement and today's date.
 */
public class DateUtils {
    private static final String KEY_MARK_TIME = "KEY_AGREE_MARK_TIME";

    /** Remembers when the user first agreed; later agreements keep the first time. */
    public static void markTime() {
        if (PrefsStore.getString(KEY_MARK_TIME, "").isEmpty()) {
            PrefsStore.putString(KEY_MARK_TIME, String.valueOf(System.currentTimeMillis()));
        }
    }

    /** Whether fewer than days days have passed since the first agreement. */
    public static boolean isWithinDays(int days) {
        String mark = PrefsStore.getString(KEY_MARK_TIME, "");
        long since = mark.isEmpty() ? System.currentTimeMillis() : Long.parseLong(mark);
        return System.currentTimeMillis() - since < days * 24L * 3600L * 1000L;
    }

    /** Whether fewer than hours hours have passed since the first agreement. */
    public static boolean checkHour(int hours) {
        String mark = PrefsStore.getString(KEY_MARK_TIME, "");
        long since = mark.isEmpty() ? System.currentTimeMillis() : Long.parseLong(mark);
        return System.currentTimeMillis() - since < hours * 3600L * 1000L;
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getCurrentDateString() {
        return getCurrentDate();
    }
}
