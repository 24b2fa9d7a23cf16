package unnamed;

import android.app.Activity;

/**
 * Reports that a popup was shown (an exposure) on the page it came up over, to the analytics
 * counter.
 */
public final class ExposureReporter {
    private ExposureReporter() {
    }

    public static void report(String page, Activity activity) {
        if (activity == null) return;
        EventCounter.getInstance().onEvent(page, "dialog_exposure_" + activity.getClass().getSimpleName());
    }
}
