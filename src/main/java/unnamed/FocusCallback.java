package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The focus part of a metering capture (ConcurrentCaptureAction).
 */
@RequiresApi(21)
public class FocusCallback extends Action {
}
