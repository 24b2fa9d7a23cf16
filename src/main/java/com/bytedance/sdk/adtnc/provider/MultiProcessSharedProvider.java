package com.bytedance.sdk.adtnc.provider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.utils.LogUtils;
import com.bytedance.sdk.dp.proguard.utils.PackageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：跨进程的ContentProvider
 */
public class MultiProcessSharedProvider extends ContentProvider {

    public static Uri contentUri;

    /**
     * 一级Key，Value的map
     */
    private Map<String, Object> cache = new ConcurrentHashMap<>();

    /**
     * Accepts any URI under the authority with exactly two path segments and maps it to the code
     * 65536, which each provider method checks before acting.
     */
    private static UriMatcher sMatcher;
    /**
     * Authority found by getAuthority, kept after the first scan that finds a match.
     */
    private static String sAuthority;
    /**
     * Created lazily by getPreferences and reused for the life of this provider instance.
     */
    private SharedPreferences preferences;

    /**
     * Copies every entry of the preferences file into the cache, so single-key queries can be
     * answered from memory.
     */
    private void loadPreferences() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) return;
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            cache.put(key, value);
        }
    }

    /**
     * 获取Uri
     */
    public final static synchronized Uri buildUri(Context context, String key, String type) {
        // Sets up the matcher and base URI on first use in whichever process calls this, which may
        // be a client process that never runs onCreate; if that setup throws, null is returned.
        if (contentUri == null) {
            try {
                initUriMatcher(context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return contentUri.buildUpon().appendPath(key).appendPath(type).build();
    }

    /**
     * 获取SharedPreferences
     */
    private synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences =
                    getContext().getApplicationContext().getSharedPreferences("ad_tnc_multi_process_config", Build.VERSION.SDK_INT >= 11 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
            return preferences;
        } else {
            return preferences;
        }
    }

    /**
     * Reads column 0 of the first row as a string and closes the cursor in every case; def is
     * returned for a null cursor, an empty cursor or a read that throws.
     */
    private static String queryString(Cursor cursor, String def) {
        if (cursor == null) return def;
        try {
            if (cursor.moveToFirst()) def = cursor.getString(0);
        } catch (Throwable e) {
        } finally {
            try {
                if (cursor != null) cursor.close();
            } catch (Exception e) {
            }
        }
        return def;
    }

    private static void initUriMatcher(Context context) {
        String authority = getAuthority(context);
        sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sMatcher.addURI(authority, "*/*", 65536);
        contentUri = Uri.parse("content://" + authority);
    }

    public static synchronized ValueReader getValueReader(Context context) {
        if (sValueReader == null) {
            sValueReader = new ValueReader(context);
        }
        return sValueReader;
    }

    public static ConfigEditor newConfigEditor(Context context) {
        return new ConfigEditor(context);
    }

    /**
     * Scans the app's declared providers for the one whose class name is AdTNCSharedProvider and
     * uses its authority; while nothing matches, the field stays empty and the scan runs again on
     * the next call.
     */
    private static String getAuthority(Context context) {
        if (TextUtils.isEmpty(sAuthority)) {
            ProviderInfo[] providers = PackageUtils.getProviders(context);
            if (providers != null && providers.length > 0) {
                for (ProviderInfo info : providers) {
                    if ("com.bytedance.sdk.adtnc.sdk.provider.AdTNCSharedProvider".equals(info.name)) {
                        sAuthority = info.authority;
                        break;
                    }
                }
            }
        }
        return sAuthority;
    }

    private void notifyChange2(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Clears both the file, synchronously through commit, and the cache, whatever the two
        // segments hold, then notifies the generic key/type URI; it reports 0 rows in every case
        // and swallows failures.
        if (sMatcher.match(uri) == 65536) {
            try {
                getPreferences().edit().clear().commit();
                cache.clear();
                notifyChange2(buildUri(getContext(), "key", "type"));
            } catch (Exception e) {

            }
        } else {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String authority = getAuthority(getContext());
        // For example, the result has the form vnd.android.cursor.item/vnd.<authority>.item.
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }

    @SuppressLint("NewApi")
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtils.log("MultiProcessAdTNCSharedProvider", "insert", "start");
        // Compares each value with the cache, so an unchanged key causes neither a write nor a
        // notification; a null value removes the key from both the cache and the file.
        if (sMatcher.match(uri) == 65536) {
            try {
                // Opened only once some value actually changes, so a batch with no changes returns
                // before apply.
                SharedPreferences.Editor editor = null;
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    Object newValue = entry.getValue();
                    String key = entry.getKey();
                    LogUtils.log("MultiProcessAdTNCSharedProvider", "insert", "key =", key, "value =", newValue);
                    boolean changed = false;
                    if (newValue == null) {
                        cache.remove(key);
                        changed = true;
                    } else {
                        Object oldValue = cache.get(key);
                        // Uses equals, so an Integer 5 and a Long 5 count as different, and the
                        // new one replaces the old.
                        if (oldValue == null || !oldValue.equals(newValue)) {
                            cache.put(key, newValue);
                            changed = true;
                        }
                    }
                    if (changed) {
                        Uri valueUri;
                        if (editor == null) {
                            editor = getPreferences().edit();
                        }
                        if (newValue == null) {
                            editor.remove(key);
                            // Removals get no per-key notification.
                            continue;
                        }
                        if (newValue instanceof String) {
                            editor.putString(key, (String) newValue);
                            valueUri = buildUri(getContext(), key, "string");
                        } else if (newValue instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) newValue);
                            valueUri = buildUri(getContext(), key, "boolean");
                        } else if (newValue instanceof Long) {
                            editor.putLong(key, (Long) newValue);
                            valueUri = buildUri(getContext(), key, "long");
                        } else if (newValue instanceof Integer) {
                            editor.putInt(key, (Integer) newValue);
                            valueUri = buildUri(getContext(), key, "integer");
                        } else if (newValue instanceof Float) {
                            editor.putFloat(key, (Float) newValue);
                            valueUri = buildUri(getContext(), key, "float");
                        } else {
                            // The outer handler catches and logs this, so apply is not reached for
                            // this batch, though earlier entries have already been put into the
                            // cache.
                            throw new IllegalArgumentException("Unsupported type " + uri);
                        }
                        notifyChange2(valueUri);
                    }
                }
                if (editor == null) return null;
                // apply writes the file asynchronously, while the cache already holds the new
                // values for any query that follows.
                editor.apply();
            } catch (Exception ex) {
                LogUtils.log("MultiProcessAdTNCSharedProvider", "insert", "insert error", ex);
            }
        } else {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        LogUtils.log("MultiProcessAdTNCSharedProvider", "onCreate", "init start");
        // Setup and the cache load run only while the static matcher is unset; returning false on
        // failure tells the system the provider did not start.
        if (sMatcher == null) {
            try {
                initUriMatcher(getContext());
                loadPreferences();
                LogUtils.log("MultiProcessAdTNCSharedProvider", "onCreate", "init success");
            } catch (Exception e) {
                LogUtils.log("MultiProcessAdTNCSharedProvider", "onCreate", "init error", e);
                return false;
            }
        } else {
            LogUtils.log("MultiProcessAdTNCSharedProvider", "onCreate", "sMatcher is null");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogUtils.log("MultiProcessAdTNCSharedProvider", "query", "start");
        MatrixCursor cursor2 = null;
        if (sMatcher.match(uri) == 65536) {
            try {
                List<String> pService = uri.getPathSegments();
                // A second segment of all selects a dump of the whole file; any other value is
                // ignored, and segment 0 is looked up as a single key.
                if ("all".equals(pService.get(1))) {
                    // The dump reads the preferences file directly, not the cache.
                    Map<String, ?> values = getPreferences().getAll();
                    // Returns one row per entry with key, value and type name; a boolean becomes 1
                    // or 0, and a type not listed, such as a string set, is labelled string.
                    cursor2 = new MatrixCursor(new String[]{"key_column", "value_column", "type_column"});
                    for (Map.Entry<String, ?> entry : values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        MatrixCursor.RowBuilder row = cursor2.newRow();
                        String type = "string";
                        if (!(value instanceof String)) {
                            if (value instanceof Boolean) {
                                type = "boolean";
                                value = (Boolean) value ? 1 : 0;
                            } else if (value instanceof Integer) {
                                type = "integer";
                            } else if (value instanceof Long) {
                                type = "long";
                            } else if (value instanceof Float) {
                                type = "float";
                            }
                        }
                        row.add(key);
                        row.add(value);
                        row.add(type);
                    }
                } else {
                    String key = (String) uri.getPathSegments().get(0);
                    // A key absent from the cache leaves the cursor null, which queryString turns
                    // into the caller's default.
                    if (cache.containsKey(key)) {
                        // The single column is named after the key; for example, a cached true for
                        // key foo gives one row holding the integer 1, which ValueReader reads
                        // back as the string 1.
                        cursor2 = new MatrixCursor(new String[]{key});
                        Object obj = cache.get(key);
                        if (obj instanceof Boolean) obj = (Boolean) obj ? 1 : 0;
                        MatrixCursor.RowBuilder row = cursor2.newRow();
                        row.add(obj);
                    }
                }
            } catch (Exception ex) {
                LogUtils.log("MultiProcessAdTNCSharedProvider", "query", "query error", ex);
            }
        } else {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return cursor2;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes go through insert only.
        throw new UnsupportedOperationException();
    }

    /**
     * One reader per process, created on the first getValueReader call with the context passed
     * then.
     */
    private static ValueReader sValueReader;

    public static class ValueReader {
        private Context context;

        private ValueReader(Context context) {
            // Keeps the application context, so the shared reader does not hold on to an activity
            // or service.
            this.context = context.getApplicationContext();
        }

        public String getString(String key, String def) {
            try {
                ContentResolver resolver = this.context.getContentResolver();
                // query ignores the type segment, so non-string values also come back, in their
                // string form.
                Uri uri = buildUri(this.context, key, "string");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                return queryString(cursor, def);
            } catch (Throwable e) {
                return def;
            }
        }
    }

    public static class ConfigEditor {
        Context context;
        /**
         * Gathers the entries of one batch; they remain after apply, so a second apply sends them
         * again.
         */
        private ContentValues values = new ContentValues();

        private ConfigEditor(Context context) {
            this.context = context.getApplicationContext();
        }

        public ConfigEditor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putFloat(String key, float value) {
            values.put(key, value);
            return this;
        }

        public synchronized void apply() {
            // apply and commit2 do the same thing: each sends the batch at once as one insert and
            // drops any failure.
            commit2();
        }

        public synchronized void commit2() {
            try {
                ContentResolver resolver = context.getContentResolver();
                // The key and type segments only satisfy the matcher; the actual keys travel in
                // the ContentValues.
                Uri uri = buildUri(context, "key", "type");
                resolver.insert(uri, values);
            } catch (Throwable th) {

            }
        }

        public ConfigEditor putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putBoolean(String key, boolean value) {
            values.put(key, value);
            return this;
        }
    }
}
