// Stand-in for the in-house HTTP library com.zzxy.httplibrary (no public artifact), written from the
// app's callers: the server's base URL setting and the server key slots the config hands over.
package com.zzxy.httplibrary;

import java.util.HashMap;
import java.util.Map;

public class HttpConfigManager {
    /** System property that points the app at its server; the default is this machine. */
    public static final String BASE_URL_PROPERTY = "app.server.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final HttpConfigManager INSTANCE = new HttpConfigManager();
    private final Map<String, String[]> keySlots = new HashMap<>();

    public static HttpConfigManager getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public void saveKeys(String baiduKey, String tencentKey, String key3, String key4, String key5, String key6, String slot) {
        keySlots.put(slot, new String[]{baiduKey, tencentKey, key3, key4, key5, key6});
    }

    public void setKeyBean(Object keyBean, String slot) {
        if (keyBean == null) {
            keySlots.remove(slot);
        }
    }
}
