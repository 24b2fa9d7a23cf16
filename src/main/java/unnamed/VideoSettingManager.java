/*
 * Keeps one process-wide instance that links a settings client and an app log object, uploads app
 * and SDK version info to that log, and passes settings JSON to registered listeners. initDelayed
 * waits 3000 ms on the main thread and then calls initWithDeviceId. That method calls init
 * directly, or, while the device id is still empty, only adds a device id listener. init creates
 * the singleton, uploads the collected info, then enables sending. Listeners and the last settings
 * are static and guarded by the class lock, so a listener added after an update receives the
 * stored settings at once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.cp.a;
import com.bytedance.sdk.dp.proguard.cp.b;
import com.bytedance.sdk.dp.proguard.cp.c;
import com.pandora.common.env.Env;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSettingManager implements b {

    /**
     * Created lazily by getInstance; collectAppInfo and setSendEnabled do nothing while it is
     * null.
     */
    private static VideoSettingManager instance;
    private static String TAG = "TTVideoSettingManager";
    private static ArrayList<JsonUpdateListener> listeners = new ArrayList<>();
    /**
     * Last settings JSON read in oNotify; null until the first type-0 notification.
     */
    private static JSONObject settings = null;
    private Context context;
    private c settingsClient;
    private a appLog;

    private VideoSettingManager(Context context) {
        this.context = context;

        // init
        appLog = a.a(context);
        a.a("");

        try {
            settingsClient = c.a(context);

            settingsClient.a(false);
            // The instance passes itself to the settings client as its b implementation, whose
            // callback is oNotify.
            settingsClient.a(VideoSettingManager.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addListener(JsonUpdateListener listener) {
        synchronized (VideoSettingManager.class) {
            if (settings != null) {
                // Replays the current settings before registering, under the class lock, so
                // oNotify cannot interleave.
                listener.onUpdated(settings);
            }
            if (listeners != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private static void collectAppInfo() {
        if (instance == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Env.getAppID must be a decimal number, or Long.parseLong throws and nothing here catches
        // it.
        map.put("", Long.parseLong(Env.getAppID()));
        map.put("app_name", Env.getAppName());

        if (Env.getAppLogClient() != null) {
            String deviceId = Env.getAppLogClient().getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                map.put("device_id", deviceId);
            }
        }

        if (Env.getAppRegion() != null) {
            // Only these two region strings add a region entry; any other value leaves it out.
            if (Env.getAppRegion().equals("china")) {
                map.put("region", "cn-north-1");
            } else if (Env.getAppRegion().equals("amercia")) {
                map.put("region", "us-east-1");
            }
        }

        // Reads each SDK's static VERSION_NAME by reflection. A missing class, an unreadable field
        // or a non-numeric version is skipped silently, and an empty version is not added.
        for (SdkRegistry.SdkInfo info : SdkRegistry.sdks) {
            try {
                Field verion = Class.forName(info.packageName + "." + info.className).getField("VERSION_NAME");
                verion.setAccessible(true);
                String v = (String) verion.get(null);
                if (!TextUtils.isEmpty(v)) {
                    map.put(info.key, parseVersion(v));
                }
            } catch (Exception e) {
            }
        }
        instance.uploadParams(map);

    }

    private static void initWithDeviceId(Context context) {
        if (Env.getAppLogClient() == null) {
            init(context);
            return;
        }
        String deviceID = Env.getAppLogClient().getDeviceId();
        if (TextUtils.isEmpty(deviceID)) {
            // No device id yet, so only a listener is added and init is not called on this path.
            Env.getAppLogClient().addDeviceIdListener(new DeviceIdListener() {
            });
        } else {
            init(context);
        }
    }

    private static void init(Context context) {
        VideoSettingManager.getInstance(context);
        // getInstance must run first, because collectAppInfo returns at once while instance is
        // null.
        collectAppInfo();

        setSendEnabled(true);
    }

    private void uploadParams(Map<String, Object> params) {
        Map<String, Object> map = new HashMap();
        // The collected map is nested under the key a.b before it is handed to appLog.
        map.put(a.b, params);
        appLog.a(map);
    }

    private static int parseVersion(String versionName) {

        if (versionName == null || versionName.isEmpty()) {
            return 0;
        }

        // Each dot-separated part takes two decimal digits, so 1.2.3 gives (1*100+2)*100+3 =
        // 10203. A part of 100 or more overlaps the next part. An input of only dots splits to an
        // empty array and gives 0.
        String[] strings = versionName.split("\\.");
        if (strings.length <= 0) {
            return 0;
        }

        int version = 0;

        for (int i = 0; i < strings.length; i++) {
            if (i == 0) {
                version = Integer.parseInt(strings[i]);
            } else {
                version = version * 100 + Integer.parseInt(strings[i]);
            }

        }
        return version;
    }

    public static void initDelayed() {
        // Runs on the main looper 3000 ms later, using the application context from Env.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                initWithDeviceId(Env.getApplicationContext());
            }
        }, 3000);
    }

    public static void setSendEnabled(boolean enabled) {
        if (instance != null) {
            // Calls appLog.b(false) before appLog.a(enabled) on every call.
            instance.appLog.b(false);
            instance.appLog.a(enabled);
        }
    }

    /**
     * Locks the same class monitor as addListener and oNotify, so creating the instance is
     * serialized with them.
     */
    public static synchronized VideoSettingManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoSettingManager(context);
        }
        return instance;
    }


    @Override
    public void oNotify(int types) {
        // Only type 0 is handled; other values are ignored.
        if (types == 0) {
            synchronized (VideoSettingManager.class) {
                // A null read still replaces the stored value, so addListener stops replaying
                // until a later update.
                settings = settingsClient.a;
                if (settings == null) {
                    return;
                }
                Logger.d(TAG, "settings update json:" + settings.toString());
                if (listeners == null) {
                    return;
                }
                // Listeners are called in registration order while the class lock is held.
                for (JsonUpdateListener listener : listeners) {
                    listener.onUpdated(settings);
                }
            }
        }
    }
}
