package unnamed;

/**
 * Receives the outcome of an operation as an integer code and a message.
 */
public interface ResultCallback2 {
    void onResult(int code, String message);
}
