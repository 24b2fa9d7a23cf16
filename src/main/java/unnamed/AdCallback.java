package unnamed;

/**
 * Listener of a reward-ad request (AdCompat): the reward's progress and the request's failure.
 * Both have empty defaults.
 */
public interface AdCallback {
    default void onProgress(float progress, String msg) {
    }

    default void onError(String msg) {
    }
}
