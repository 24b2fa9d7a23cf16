package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The zoom part of a metering capture (ConcurrentCaptureAction).
 */
@RequiresApi(21)
public class ZoomCallback extends Action {
}
