/*
 * Bundles a name, start and end times, a url, a path, an md5 string, an integer status and an
 * extra JSON object into one record with public, mutable fields set by its constructor.
 */
package com.bytedance.framwork.core.settings;

import org.json.JSONObject;

public class SettingRecord {
    public String name;
    public long startTime;
    public long endTime;
    public String url;
    public String path;
    public String md5;
    public int status;
    public JSONObject extra;

    public SettingRecord(String name, long startTime, long endTime, String url, String path, String md5, int status,
            JSONObject extra) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.path = path;
        this.md5 = md5;
        this.status = status;
        this.extra = extra;
    }
}
