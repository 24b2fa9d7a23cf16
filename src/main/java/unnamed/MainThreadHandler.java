/*
 * Lazily creates one shared instance that holds a Handler bound to the main looper; post and
 * postDelayed queue runnables on it and return whether they were queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, shared.
 */
public class MainThreadHandler {
    private static volatile MainThreadHandler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadHandler getInstance() {
        // The volatile field lets later calls skip the lock, and the second check inside the lock
        // stops two racing first calls from each making an instance.
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new MainThreadHandler();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
