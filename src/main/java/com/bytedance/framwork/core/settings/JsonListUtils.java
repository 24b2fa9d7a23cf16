/*
 * Reads the JSON array under a key into a list of non-empty strings or of compiled regex patterns,
 * giving null instead of throwing when the array is missing, empty or unreadable.
 */
package com.bytedance.framwork.core.settings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListUtils {

    /**
     * Treats null and zero-size lists alike.
     */
    public static boolean isEmpty(List<?> list){
        return list == null || list.size() == 0;
    }

    public static List<String> getStringList(JSONObject jsonObject, String key){
        try {
            final JSONArray jsonArray = jsonObject.optJSONArray(key);
            // A missing key, a non-array value or an empty array all fall through to null, as does
            // a null jsonObject, whose exception is caught below.
            if (jsonArray != null && jsonArray.length() > 0) {
                final int count = jsonArray.length();
                List<String> dataList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    final String data = jsonArray.getString(i);
                    // An array holding only empty strings gives an empty list, not null.
                    if (!TextUtils.isEmpty(data)) {
                        dataList.add(data);
                    }
                }

                return dataList;
            }
        } catch (Exception e){
        }

        return null;
    }

    public static List<Pattern> getPatternList(JSONObject jsonObject, String key){
        try {
            final JSONArray jsonArray = jsonObject.optJSONArray(key);
            if (jsonArray != null && jsonArray.length() > 0) {
                final int count = jsonArray.length();
                List<Pattern> dataList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    final String data = jsonArray.getString(i);
                    if (!TextUtils.isEmpty(data)) {
                        // A pattern that fails to compile is dropped on its own; the rest are
                        // kept.
                        try {
                            dataList.add(Pattern.compile(data));
                        } catch (Exception e) {
                        }
                    }
                }

                return dataList;
            }
        } catch (Exception e){
        }

        return null;
    }
}
