// Stand-in for the AppLog analytics SDK (com.apm.applog), written from the app's callers, not the vendor's code.
package com.apm.applog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event log. No network: received events are kept in memory only (the most recent
 * {@value #MAX_EVENTS}).
 */
public final class AppLog {

    private static final int MAX_EVENTS = 1000;
    private static final List<Object> events = new ArrayList<>();
    private static final Map<String, AppLog> instances = new ConcurrentHashMap<>();

    private final String appId;
    private final String did;

    private AppLog(String appId) {
        this.appId = appId;
        this.did = deviceIdFor(appId);
    }

    /** Records an event in memory; null is ignored. */
    public static void receive(Object event) {
        if (event == null) {
            return;
        }
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) {
                events.remove(0);
            }
            events.add(event);
        }
    }

    /** The instance for an app id (one per id), or null when the id is null or empty. */
    public static AppLog getInstance(String appId) {
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        return instances.computeIfAbsent(appId, AppLog::new);
    }

    /** A stable numeric device id derived from the app id. */
    public String getDid() {
        return did;
    }

    private static String deviceIdFor(String appId) {
        long v;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("did|" + appId).getBytes(StandardCharsets.UTF_8));
            v = 0;
            for (int i = 0; i < 8; i++) {
                v = (v << 8) | (d[i] & 0xff);
            }
        } catch (Exception e) {
            v = appId.hashCode();
        }
        // 16 digits, never starting with 0.
        return String.valueOf(1000000000000000L + Math.floorMod(v, 9000000000000000L));
    }
}
