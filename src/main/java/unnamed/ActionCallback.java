package unnamed;

import androidx.annotation.NonNull;

/**
 * Told each time an Action changes state; Integer.MAX_VALUE means completed.
 */
public interface ActionCallback {
    void onActionStateChanged(@NonNull Action action, int state);
}
