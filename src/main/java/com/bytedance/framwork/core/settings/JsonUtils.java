/*
 * Walks two levels of nested JSON objects, key1 then key2, returning null when the root or either
 * level is missing or not an object.
 */
package com.bytedance.framwork.core.settings;

import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject getJsonObject(JSONObject jsonObject, String key1, String key2) {
        if (jsonObject == null) {
            return null;
        }
        jsonObject = jsonObject.optJSONObject(key1);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.optJSONObject(key2);
    }
}
