/*
 * Holds a step's integer state and passes every change to two observer lists, the ActionCallbacks
 * first and then the ItemSelectListeners. Subclasses drive it by calling setState from the session
 * hooks they override, and the state starts at 0. Callbacks can be added and removed, but
 * listeners can only be added.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a camera capture flow. It receives the session's events (empty here; subclasses
 * act on them), and tells its callbacks and listeners each state change. State Integer.MAX_VALUE
 * means completed.
 */
@RequiresApi(21)
public class Action implements CaptureCallback {
    private final List<ActionCallback> callbacks = new ArrayList<>();
    private final List<ItemSelectListener> listeners = new ArrayList<>();
    private int state;

    public void addCallback(@NonNull ActionCallback callback) {
        // Duplicates are kept, so a callback added twice is told twice and needs two removals.
        callbacks.add(callback);
    }

    public void removeCallback(@NonNull ActionCallback callback) {
        callbacks.remove(callback);
    }

    public void addListener(@NonNull ItemSelectListener listener) {
        listeners.add(listener);
    }

    public boolean isCompleted() {
        // Completion is only the state value, so a later setState with another value makes this
        // false again.
        return state == Integer.MAX_VALUE;
    }

    /** Sets the state and tells every callback and listener (they may remove themselves). */
    protected void setState(int state) {
        // There is no check against the old value, so setting the same state again notifies
        // everyone again.
        this.state = state;
        // Iterates over a snapshot, so a callback added during notification is first told on the
        // next change.
        for (ActionCallback callback : new ArrayList<>(callbacks)) {
            callback.onActionStateChanged(this, state);
        }
        for (ItemSelectListener listener : new ArrayList<>(listeners)) {
            listener.onItemSelected(this, state);
        }
    }

    protected void onCaptureStarted(@NonNull CaptureSession session) {
    }

    @Override
    public void onSessionReady(@NonNull CaptureSession session) {
    }

    @Override
    public void onSessionClosed(@NonNull CaptureSession session) {
    }

    @Override
    public void onSessionConfigured(@NonNull ItemSelectListener session) {
    }

    @Override
    public void onSessionConfigureFailed(@NonNull ItemSelectListener session) {
    }

    @Override
    public void onCaptureStarted(@NonNull CaptureSession session, @NonNull CaptureRequest request) {
    }

    public void onCaptureRequested(@NonNull CaptureSession session, @NonNull CaptureRequest request) {
    }

    @Override
    public void onCaptureProgressed(@NonNull CaptureSession session, @NonNull CaptureRequest request,
                                    @NonNull CaptureResult captureResult) {
    }

    @Override
    public void onCaptureCompleted(@NonNull CaptureSession session, @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
    }
}
