package unnamed;

/**
 * Callback used to receive an integer value.
 */
public interface IntCallback {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onResult(int result);
}
