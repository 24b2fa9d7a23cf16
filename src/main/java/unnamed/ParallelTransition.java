/*
 * Runs several capture actions side by side as one action. Every camera capture callback it
 * receives goes to each child that has not completed, and the composite moves itself to state
 * Integer.MAX_VALUE once every child has reported that state. The given list is copied twice: one
 * copy stays fixed for forwarding, the other shrinks as children finish.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
class ParallelTransition extends Action {

    private final List<Action> callbacks;
    /**
     * Shrinks as children reach Integer.MAX_VALUE; when it is empty, the composite's own state is
     * set.
     */
    private final List<Action> pendingCallbacks;

    ParallelTransition(@NonNull List<Action> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
        this.pendingCallbacks = new ArrayList<>(callbacks);
        // With an empty list no listener is registered, so nothing here ever moves the composite
        // to its final state.
        for (Action a : callbacks) {
            a.addListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(@NonNull CaptureCallback action, int state) {
                    // Other states from a child are ignored, and a repeated final report removes
                    // nothing because that child is already gone.
                    if (state == Integer.MAX_VALUE) pendingCallbacks.remove(action);
                    if (pendingCallbacks.isEmpty()) ParallelTransition.this.setState(Integer.MAX_VALUE);
                }
            });
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull CaptureSession session,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
        // The base class handles the event first; then each unfinished child gets the same request
        // and result.
        super.onCaptureCompleted(session, request, result);
        for (Action a : callbacks) {
            if (!a.isCompleted()) a.onCaptureCompleted(session, request, result);
        }
    }

    @Override
    protected void onCaptureStarted(@NonNull CaptureSession session) {
        super.onCaptureStarted(session);
        for (Action a : callbacks) {
            if (!a.isCompleted()) a.onCaptureStarted(session);
        }
    }

    @Override
    public void onSessionReady(@NonNull CaptureSession session) {
        super.onSessionReady(session);
        for (Action a : callbacks) {
            if (!a.isCompleted()) a.onSessionReady(session);
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull CaptureSession session,
                                    @NonNull CaptureRequest request,
                                    @NonNull CaptureResult result) {
        super.onCaptureProgressed(session, request, result);
        for (Action a : callbacks) {
            if (!a.isCompleted()) a.onCaptureProgressed(session, request, result);
        }
    }

    @Override
    public void onCaptureRequested(@NonNull CaptureSession session,
                                   @NonNull CaptureRequest request) {
        super.onCaptureRequested(session, request);
        for (Action a : callbacks) {
            if (!a.isCompleted()) a.onCaptureRequested(session, request);
        }
    }
}
