package unnamed;

import android.os.Handler;

/**
 * Work meant to run on a handler after a first delay and then at a fixed interval.
 */
public abstract class PeriodicTask implements Runnable {
    protected final Handler handler;
    protected final long delay;
    protected final long interval;

    public PeriodicTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    @Override
    public abstract void run();
}
