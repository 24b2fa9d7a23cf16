/*
 * Pairs a key with its JSON object and a long time value, set once by the constructor.
 */
package com.bytedance.framwork.core.settings;

import org.json.JSONObject;

public class SettingEntry {
    String key;
    JSONObject json;
    long time;

    public SettingEntry(String key, JSONObject json, long time) {
        this.key = key;
        this.json = json;
        this.time = time;
    }
}
