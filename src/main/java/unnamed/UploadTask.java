package unnamed;

import org.json.JSONException;

/**
 * Runs LogFileManager's upload of old logs on its own thread.
 */
public class UploadTask implements Runnable {
    private final LogFileManager manager;

    public UploadTask(LogFileManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogFileManager.uploadLogs(manager);
        } catch (JSONException e) {
            Logger.e("LogFileManager", String.valueOf(e));
        }
    }
}
