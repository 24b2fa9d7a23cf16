/*
 * Holds one named settings payload: a version, a timestamp and four JSON objects, of which only
 * the secondary and tertiary ones are public outside the package; the constructor stores each
 * argument unchanged.
 */
package com.bytedance.framwork.core.settings;

import org.json.JSONObject;

public class SettingBundle {
    String name;
    JSONObject primaryJson;
    public JSONObject secondaryJson;
    public JSONObject tertiaryJson;
    JSONObject extraJson;
    long timestamp;
    int version;

    public SettingBundle(String name, int version, JSONObject primaryJson, JSONObject secondaryJson,
            JSONObject tertiaryJson, JSONObject extraJson, long timestamp) {
        this.name = name;
        this.version = version;
        this.primaryJson = primaryJson;
        this.secondaryJson = secondaryJson;
        this.tertiaryJson = tertiaryJson;
        this.extraJson = extraJson;
        this.timestamp = timestamp;
    }
}
