package unnamed;

import com.garrilix.common.app.App;

/**
 * The app whose details the ad SDK reports, kept once the SDK's configuration has loaded.
 */
public class AdAppInfoStore {
    private static final AdAppInfoStore INSTANCE = new AdAppInfoStore();
    private App app;

    public static AdAppInfoStore getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(App app) {
        this.app = app;
    }

    public App getAppInfo() {
        return app;
    }
}
