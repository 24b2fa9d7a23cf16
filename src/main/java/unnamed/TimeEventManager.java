/*
 * A lazily created singleton runs a repeating tick on its own handler thread, calling every
 * registered TimeEventListener with the current time every 30 seconds. Adding a listener reposts
 * the tick, so the next tick comes one full interval after the latest add. The same thread also
 * runs one-off Runnables given to postDelayed and cancelled with removeTask.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class TimeEventManager {
    private static long intervalMillis = 30000L;
    private volatile boolean running = true;
    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The copy-on-write set allows adds during a tick; the iterator sees the set as it
                // was when created.
                Iterator<TimeEventListener> it = listeners.iterator();
                while (it.hasNext()) {
                    TimeEventListener task = it.next();
                    task.onTimeEvent(System.currentTimeMillis());
                }
                // Rescheduling happens only after every listener has returned, so a slow listener
                // pushes back the next tick.
                if (running) {
                    handler.postDelayed(this, intervalMillis);
                }
            } catch (OutOfMemoryError ignored) {

            }
        }
    };
    CopyOnWriteArraySet<TimeEventListener> listeners = new CopyOnWriteArraySet<>();
    private MessageThreadHandler handler = new MessageThreadHandler(
            "AsyncEventManager-Thread");

    private TimeEventManager() {
        this.handler.start2();
    }

    private static final class InstanceHolder {
        static final TimeEventManager instance = new TimeEventManager();
    }

    public static TimeEventManager getInstance() {
        return TimeEventManager.InstanceHolder.instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            this.handler.postDelayed(runnable, delayMillis);
        }
    }

    public void addListener(TimeEventListener listener) {
        if (listener != null) {
            try {
                listeners.add(listener);
                if (running) {
                    // The pending tick is removed before reposting so adding a listener does not
                    // schedule a second one.
                    handler.removeCallback(tickTask);
                    handler.postDelayed(tickTask, intervalMillis);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void removeTask(Runnable runnable) {
        if (runnable != null) {
            this.handler.removeCallback(runnable);
        }
    }
}
