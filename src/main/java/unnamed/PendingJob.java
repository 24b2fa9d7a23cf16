package unnamed;

/** Work a dialog has started and stops when it closes. */
public interface PendingJob {
    void cancel();
}
