package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Wraps an action that is to run after a delay (milliseconds); it completes when the wrapped
 * action does.
 */
@RequiresApi(21)
public class DelayedTransition extends Action {
    private final long delay;
    private final Action action;

    public DelayedTransition(long delay, @NonNull Action action) {
        this.delay = delay;
        this.action = action;
        action.addListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull CaptureCallback callback, int state) {
                if (state == Integer.MAX_VALUE) setState(Integer.MAX_VALUE);
            }
        });
    }
}
