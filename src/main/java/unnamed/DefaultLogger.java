/*
 * The one-argument debug and warning calls pass a null throwable to their two-argument forms;
 * error logs at error level, adding the throwable's stack trace when one is given.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieLogger;

/**
 * Lottie messages to logcat under the tag "LOTTIE".
 */
public class DefaultLogger implements LottieLogger {
    private static final String TAG = "LOTTIE";

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void debug(String message, Throwable exception) {
        Log.d(TAG, message, exception);
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }

    @Override
    public void warning(String message, Throwable exception) {
        Log.w(TAG, message, exception);
    }

    @Override
    public void error(String message, Throwable exception) {
        Log.e(TAG, message, exception);
    }
}
