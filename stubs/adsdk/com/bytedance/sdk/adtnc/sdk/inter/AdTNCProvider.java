// Stand-in for the ad SDK's TNC config provider interface (com.bytedance.sdk.adtnc.sdk.inter.AdTNCProvider), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.adtnc.sdk.inter;

import android.content.Context;

import java.util.Map;

/**
 * Where the ad SDK keeps its network (TNC) configuration across processes.
 */
public interface AdTNCProvider {
    String getProviderString(Context context, String key, String def);

    void saveMapToProvider(Context context, Map<String, ?> map);
}
