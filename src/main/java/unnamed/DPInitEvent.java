package unnamed;

/**
 * Posted when the content SDK's initialisation ends; screens that found it not ready wait for it.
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
