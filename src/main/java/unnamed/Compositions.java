/*
 * Static factories that wrap actions into a delayed, sequential or parallel composite, each call
 * returning a new composite action.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Arrays;

@RequiresApi(21)
public class Compositions {
    @NonNull
    public static Action delayed(long delay, @NonNull Action action) {
        return new DelayedTransition(delay, action);
    }

    @NonNull
    public static Action sequential(@NonNull BaseAction... actions) {
        // Arrays.asList gives a fixed-size list backed by the varargs array rather than a copy.
        return new ActionSequence(Arrays.asList(actions));
    }

    @NonNull
    public static Action concurrent(@NonNull Action... actions) {
        return new ParallelTransition(Arrays.asList(actions));
    }
}
