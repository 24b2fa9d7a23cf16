// Stand-in for the APM Insight crash SDK (com.apm.insight), written from the app's callers, not the vendor's code.
package com.apm.insight;

import java.util.List;
import java.util.Map;

/**
 * Supplies the parameters attached to every report; the app implements it anonymously.
 * (Scrambled name in the callers: com.apm.insight.u95a, see the mapping table.)
 */
public interface CommonParamsProvider {

    Map<String, Object> getCommonParams();

    String getDeviceId();

    long getUserId();

    /** Names of applied patches, or null. (Scrambled: ݽ.) */
    List<String> getPatchInfo();

    /** Plugin name to plugin version code, or null. (Scrambled: ग़.) */
    Map<String, Integer> getPluginInfo();
}
