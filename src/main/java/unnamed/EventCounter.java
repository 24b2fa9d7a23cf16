package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics counter: counts each event id (under the page or context it is reported for),
 * keeps the last value of valued events and times started/ended events. Events before init are
 * dropped, as the counter only runs after the user's consent.
 */
public class EventCounter {
    private static final EventCounter INSTANCE = new EventCounter();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Long> started = new HashMap<>();
    private boolean initialized;

    public static EventCounter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        initialized = true;
    }

    /** Counts one occurrence of eventId; page is the context or page id it is reported under. */
    public synchronized void onEvent(Object page, String eventId) {
        if (!initialized) return;
        Integer n = counts.get(eventId);
        counts.put(eventId, n == null ? 1 : n + 1);
        Logger.d("EventCounter", eventId + " @" + page);
    }

    public synchronized void onEventValue(Object page, String eventId, String value) {
        onEvent(page, eventId);
        if (initialized) values.put(eventId, value);
    }

    public synchronized void onEventStart(Object page, String eventId) {
        if (initialized) started.put(eventId, System.currentTimeMillis());
    }

    /** Counts the event and logs how long it lasted since onEventStart. */
    public synchronized void onEventEnd(Object page, String eventId) {
        Long start = started.remove(eventId);
        onEvent(page, eventId);
        if (start != null) Logger.d("EventCounter", eventId + " lasted " + (System.currentTimeMillis() - start) + " ms");
    }
}
