package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The exposure part of a metering capture (ConcurrentCaptureAction).
 */
@RequiresApi(21)
public class ExposureCallback extends Action {
}
