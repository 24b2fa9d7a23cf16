package unnamed;

/**
 * Control over an ad a dialog shows: close() takes it away.
 */
public interface AdController {
    void close();
}
