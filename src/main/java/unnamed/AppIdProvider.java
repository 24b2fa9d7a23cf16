package unnamed;

import com.garrilix.common.app.App;

/**
 * The app's id at the ad platform: its package name.
 */
public class AppIdProvider {
    public static String getAppId() {
        return App.context.getPackageName();
    }
}
