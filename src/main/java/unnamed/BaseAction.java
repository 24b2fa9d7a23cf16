package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * An Action started by an ActionHolder: start() keeps the holder and calls onStart(). The
 * holder's capture events arrive through the on... methods (empty here).
 */
@RequiresApi(21)
public abstract class BaseAction extends Action {
    private ActionHolder holder;

    protected void start(@NonNull ActionHolder holder) {
        this.holder = holder;
        onStart(holder);
    }

    protected ActionHolder getHolder() {
        return holder;
    }

    protected void onStart(@NonNull ActionHolder holder) {
    }

    public void onCaptureProgressed(@NonNull ActionHolder holder, @NonNull CaptureRequest request,
                                    @NonNull CaptureResult result) {
    }

    public void onCaptureCompleted(@NonNull ActionHolder holder, @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
    }

    public void onCaptureFailed(@NonNull ActionHolder holder, @NonNull CaptureRequest request) {
    }
}
