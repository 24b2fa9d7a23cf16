package unnamed;

import androidx.annotation.NonNull;

/**
 * Gives the composed Action that performs a capture step.
 */
public abstract class CaptureAction {
    @NonNull
    public abstract Action getCaptureCallback();
}
