package unnamed;

/**
 * Logs the outcome of a device-id check.
 */
public class Reporter {
    public static void report(String method, String key, boolean value) {
        Logger.d("Reporter", method + " " + key + "=" + value);
    }
}
