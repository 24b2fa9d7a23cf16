/*
 * Builds a ParamsConfig whose params provider supplies a device id from AppLog and fixed defaults
 * for everything else.
 */
package unnamed;

import android.content.Context;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsProviderFactory {

    public static ParamsConfig create(Context context) {

        return new ParamsConfig(context, new com.apm.insight.CommonParamsProvider() {
            @Override
            public Map<String, Object> getCommonParams() {
                // A new empty map on each call, so no common parameters are added.
                return new HashMap<>();
            }

            @Override
            public String getDeviceId() {
                // Looks up AppLog by the runtime's app id; with no instance, the device id is
                // null.
                AppLog appLog = AppLog.getInstance(com.apm.insight.InsightRuntime.getInstance().getAppId());
                if (appLog != null) {
                    return appLog.getDid();
                }

                return null;
            }

            @Override
            public long getUserId() {
                // User id is fixed at 0, and patch and plugin info below are null.
                return 0L;
            }

            @Override
            public List<String> getPatchInfo() {
                return null;
            }

            @Override
            public Map<String, Integer> getPluginInfo() {
                return null;
            }
        });
    }
}
