/*
 * Runs a list of camera actions one after another as one action. Construction arms the first
 * action without starting it. start(), onStart and the capture callbacks all go to whichever
 * action is current. Each action gets a listener that waits for state Integer.MAX_VALUE, detaches
 * itself and calls advance(). advance() then starts the next action with the same holder or, after
 * the last one, gives the sequence itself that state.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@SuppressWarnings("WeakerAccess")
class ActionSequence extends BaseAction {

    private final List<BaseAction> actions;
    /**
     * Position of the current action; it stays -1 for an empty list, which the index >= 0 guards
     * below rely on.
     */
    private int index = -1;


    ActionSequence(@NonNull List<BaseAction> actions) {
        this.actions = actions;
        // For an empty list, index -1 already equals size() - 1, so the sequence is completed here
        // at once.
        advance();
    }

    private void advance() {
        boolean first = index == -1;
        // Checked before index moves: with three actions, completion of the one at index 2 finds
        // last true and ends the sequence instead of reading index 3.
        boolean last = index == actions.size() - 1;
        if (last) {
            setState(Integer.MAX_VALUE);
            return;
        }
        index++;
        BaseAction action = actions.get(index);
        action.addCallback(new ActionCallback() {
            @Override
            public void onActionStateChanged(@NonNull Action controller, int state) {
                // Integer.MAX_VALUE is the completed state: move on to the next action
                if (state == Integer.MAX_VALUE) {
                    // Detaching means a finished action can drive advance() only once, even if it
                    // reports completion again.
                    controller.removeCallback(this);
                    advance();
                }
            }
        });
        // The first action waits for this sequence's own start(); each later one starts here with
        // the holder the sequence was started with.
        if (!first) actions.get(index).start(getHolder());
    }

    @Override
    public void onCaptureCompleted(@NonNull ActionHolder controller,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(controller, request, result);
        // Forward only to the current action; the guard keeps an empty sequence from calling
        // get(-1).
        if (index >= 0) {
            actions.get(index).onCaptureCompleted(controller, request, result);
        }
    }

    @Override
    protected void onStart(@NonNull ActionHolder controller) {
        super.onStart(controller);
        if (index >= 0) {
            actions.get(index).onStart(controller);
        }
    }

    @Override
    protected void start(@NonNull ActionHolder controller) {
        super.start(controller);
        if (index >= 0) {
            actions.get(index).start(controller);
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull ActionHolder controller,
                                    @NonNull CaptureRequest request,
                                    @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(controller, request, partialResult);
        if (index >= 0) {
            actions.get(index).onCaptureProgressed(controller, request, partialResult);
        }
    }

    @Override
    public void onCaptureFailed(@NonNull ActionHolder controller,
                                @NonNull CaptureRequest request) {
        super.onCaptureFailed(controller, request);
        if (index >= 0) {
            actions.get(index).onCaptureFailed(controller, request);
        }
    }
}
