package unnamed;

/**
 * Receives a start and an end notification; neither carries data.
 */
@kotlin.u767
public interface ContentListener {
    void onStart();

    void onEnd();
}
