/*
 * Periodic task whose run gathers the Insight common params map and a RuntimeInfo snapshot and
 * hands both to InsightReporter, swallowing any Throwable from either step. scheduleRestart posts
 * restartTask to the main handler after 100 ms; that runnable removes its own pending posts, then
 * posts a new RestartTask with zero delay and a 30000 ms interval.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class RestartTask extends PeriodicTask {
    public RestartTask(Handler handler, long delay, long interval, Context context) {
        super(handler, delay, interval);
    }

    public static void scheduleRestart() {
        MainThreadHandler.getInstance().postDelayed(restartTask, 100L);
    }

    private static Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            MainThreadHandler.getInstance().getHandler().removeCallbacks(this);
            MainThreadHandler.getInstance().post(new RestartTask(MainThreadHandler.getInstance().getHandler(), 0L, 30000L, com.apm.insight.InsightRuntime.getApplicationContext()));
        }
    };

    @Override
    public void run() {
        // If reading the map throws, the report still goes out with a null map.
        Map<String, Object> map = null;
        try {
            map = com.apm.insight.InsightRuntime.getInstance().getCommonParamsMap();
        } catch (Throwable ignored) {
        }
        try {
            InsightReporter.getInstance().report(map, com.apm.insight.entity.RuntimeInfo.snapshot());
        } catch (Throwable ignored) {
        }
    }
}
