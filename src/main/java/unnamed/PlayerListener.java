package unnamed;

/**
 * Told when a video is ready (and starts), ends, or fails.
 */
public interface PlayerListener {
    void onPrepared();

    void onCompletion();

    void onError();
}
