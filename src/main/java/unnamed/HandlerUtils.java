package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Posts work to the main thread, now or after a delay, or runs it on a background thread.
 */
public class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public static void post(DelayedTask task) {
        MAIN.post(task);
    }

    public static void postDelayed(DelayedTask task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs blocking work off the main thread. */
    public static void execute(DelayedTask task) {
        BACKGROUND.execute(task);
    }
}
