/*
 * Connects an interface provider to the cross-process store in MultiProcessSharedProvider. Reads
 * go through the shared ValueReader as a content query. Writes are gathered into one ConfigEditor
 * and sent as a single insert. On failure, reads return the default and writes quietly drop the
 * batch.
 */
package com.bytedance.sdk.adtnc.provider;

import android.content.Context;

import com.bytedance.sdk.adtnc.sdk.inter.AdTNCProvider;

import java.util.Map;

public class AdTNCDefaultProvider implements AdTNCProvider {
    @Override
    public String getProviderString(Context context, final String key, String def) {
        // Queries the provider through the content resolver rather than local preferences, so the
        // value is what the provider process holds; def comes back when no row exists or the query
        // fails.
        String defaultValue = MultiProcessSharedProvider.getValueReader(context).getString(key, def);
        com.bytedance.sdk.dp.proguard.utils.LogUtils.log("AdTNCDefaultProvider", "getProviderString", "result :", defaultValue);
        return defaultValue;
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {
        try {
            MultiProcessSharedProvider.ConfigEditor editor = MultiProcessSharedProvider.newConfigEditor(context);
            if (map != null) {
                for (Map.Entry<String, ?> val : map.entrySet()) {
                    Object value = val.getValue();
                    // Only these five types are copied; any other value, including null, is
                    // skipped but still logged below.
                    if (value instanceof Integer) {
                        editor.putInt(val.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(val.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(val.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(val.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString(val.getKey(), (String) value);
                    }
                    com.bytedance.sdk.dp.proguard.utils.LogUtils.log("AdTNCDefaultProvider", "saveMapToProvider", "key :", val.getKey(), "value :" + value);
                }
                // Sends every collected entry in one insert call; a null map sends nothing.
                editor.apply();
            }
        } catch (Throwable th) {

        }
    }
}
