package unnamed;

/**
 * Posted on EventBus when the content SDK has finished starting, successfully or not; pages that
 * found the SDK not ready build their widgets from it.
 */
public class DPInitEvent {
    private final boolean success;

    public DPInitEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
