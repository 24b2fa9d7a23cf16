package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * This should finish after the three subactions are completed, but those do not depend on one
 * another and can happen in parallel.
 */
@RequiresApi(21)
public class ConcurrentCaptureAction extends CaptureAction {
    /**
     * Built once per instance, so getCaptureCallback always returns the same composed action of
     * three callbacks.
     */
    private final Action callback = Compositions.concurrent(
            new FocusCallback(),
            new ExposureCallback(),
            new ZoomCallback());

    @Override
    @NonNull
    public Action getCaptureCallback() {
        return callback;
    }
}
