/*
 * Keeps one process-wide copy of a JSON config, set once by initConfig, which then notifies each
 * listener with 0.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigHolder {

    private JSONObject config;

    private CopyOnWriteArrayList<IntListener> listeners = new CopyOnWriteArrayList<>();

    private void notifyListeners() {
        for (IntListener listener:listeners){
            listener.onIntChanged(0);
        }
    }

    private static class SingletonHolder {
        private final static AppConfigHolder INSTANCE = new AppConfigHolder();
    }

    public static AppConfigHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Later calls return true without replacing the stored config; the toString round trip stores
     * a separate parsed copy, so later edits to jsonObject don't reach it.
     */
    public synchronized boolean initConfig(JSONObject jsonObject){
        if (config!=null) return true;
        try {
            config = new JSONObject(jsonObject.toString());
            notifyListeners();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private AppConfigHolder() {
    }

}
