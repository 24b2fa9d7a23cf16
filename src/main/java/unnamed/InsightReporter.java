package unnamed;

import java.util.Map;

/**
 * Sends the periodic runtime report (common params + a runtime snapshot). Nothing leaves the
 * device: the report goes to the log.
 */
public class InsightReporter {
    private static final InsightReporter INSTANCE = new InsightReporter();

    public static InsightReporter getInstance() {
        return INSTANCE;
    }

    public void report(Map<String, Object> commonParams, Map<String, Object> runtime) {
        Logger.d("InsightReporter", "params=" + commonParams + " runtime=" + runtime);
    }
}
