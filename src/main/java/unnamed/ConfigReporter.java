package unnamed;

import com.garrilix.common.app.App;

/**
 * Reports to analytics that a new remote configuration was applied.
 */
public class ConfigReporter {

    public ConfigReporter(StatusListener listener) {
    }

    public void report() {
        EventCounter.getInstance().onEvent(App.context, "count_app_config_applied");
    }
}
