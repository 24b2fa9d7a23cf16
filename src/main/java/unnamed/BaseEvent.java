package unnamed;

/**
 * An analytics event with its time stamp; clone() copies it (ActivityLifecycleTracker turns a
 * start event into its end event so).
 */
public class BaseEvent implements Cloneable {
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public BaseEvent clone() {
        try {
            return (BaseEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
