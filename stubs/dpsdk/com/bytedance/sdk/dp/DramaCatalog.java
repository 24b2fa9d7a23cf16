// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: the drama catalogue read once from the class-path resource
// com/bytedance/sdk/dp/dramas.json (or dpsdk/com/bytedance/sdk/dp/dramas.json) ({"dramas":[{id,title,cover_image,desc,total,status,free?,lock?}]}).
package com.bytedance.sdk.dp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DramaCatalog {
    static final String RESOURCE = "com/bytedance/sdk/dp/dramas.json";
    /** Where the file lands when the whole stubs/ folder (not stubs/dpsdk) is a resource root. */
    static final String RESOURCE_UNDER_STUBS = "dpsdk/" + RESOURCE;
    private static final String TAG = "DPSdk";

    static final class Entry {
        final long id;
        final String title;
        final String coverImage;
        final String desc;
        final int total;
        final int status;
        /** Free episodes (drama home default), -1 when not given. */
        final int free;
        /** Episodes per unlock (drama home default), -1 when not given. */
        final int lock;

        Entry(long id, String title, String coverImage, String desc, int total, int status, int free, int lock) {
            this.id = id;
            this.title = title;
            this.coverImage = coverImage;
            this.desc = desc;
            this.total = total;
            this.status = status;
            this.free = free;
            this.lock = lock;
        }

        /** A fresh DPDrama for this entry, at episode 1. */
        DPDrama toDrama() {
            DPDrama d = new DPDrama();
            d.id = id;
            d.title = title;
            d.coverImage = coverImage;
            d.status = status;
            d.current = 1;
            d.total = total;
            d.scriptName = title;
            return d;
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("drama_id", id);
            m.put("title", title);
            m.put("cover_image", coverImage);
            m.put("status", status);
            m.put("total", total);
            m.put("desc", desc);
            return m;
        }
    }

    private static boolean attempted;
    private static DramaCatalog instance;
    private static String error;

    private final List<Entry> entries;

    private DramaCatalog(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    /** The catalogue, or null when it could not be loaded (see error()). */
    static synchronized DramaCatalog get() {
        if (!attempted) {
            attempted = true;
            try {
                instance = new DramaCatalog(parse(readResource()));
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
                Log.e(TAG, "drama catalogue not available: " + error);
            }
        }
        return instance;
    }

    static synchronized String error() {
        get();
        return error;
    }

    List<Entry> all() {
        return entries;
    }

    int size() {
        return entries.size();
    }

    Entry find(long id) {
        for (Entry e : entries) {
            if (e.id == id) return e;
        }
        return null;
    }

    private static String readResource() throws Exception {
        InputStream in = DramaCatalog.class.getResourceAsStream("dramas.json");
        ClassLoader[] loaders = {DramaCatalog.class.getClassLoader(), Thread.currentThread().getContextClassLoader()};
        for (ClassLoader cl : loaders) {
            if (cl == null) continue;
            if (in == null) in = cl.getResourceAsStream(RESOURCE);
            if (in == null) in = cl.getResourceAsStream(RESOURCE_UNDER_STUBS);
        }
        if (in == null) throw new IllegalStateException(RESOURCE + " is not on the class path");
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<Entry> parse(String json) throws Exception {
        JSONArray arr = new JSONObject(json).getJSONArray("dramas");
        List<Entry> list = new ArrayList<>();
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            long id = o.getLong("id");
            String title = o.getString("title");
            int total = o.getInt("total");
            if (id <= 0 || title.isEmpty() || total < 1 || !ids.add(id)) {
                throw new IllegalArgumentException("bad drama entry #" + i + " in " + RESOURCE);
            }
            list.add(new Entry(id, title, o.optString("cover_image", ""), o.optString("desc", ""),
                    total, o.optInt("status", 0), o.optInt("free", -1), o.optInt("lock", -1)));
        }
        if (list.isEmpty()) throw new IllegalArgumentException(RESOURCE + " lists no dramas");
        return list;
    }
}
