package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, now or after a delay.
 */
public class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(DelayedTask task) {
        MAIN.post(task);
    }

    public static void postDelayed(DelayedTask task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
