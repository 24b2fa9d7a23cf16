// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

/**
 * Callback passed (as a lambda) to {@link GMMediationAdSdk#registerConfigCallback}; fires once the
 * ad configuration has been loaded.
 */
public interface GMSettingConfigCallback {
    void configLoad();
}
