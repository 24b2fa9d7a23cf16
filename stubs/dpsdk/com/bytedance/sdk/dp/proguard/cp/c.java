// Stand-in for the content SDK's settings client (com.bytedance.sdk.dp.proguard.cp.c), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.cp;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the player settings. No server: the settings are an empty object, and a listener is told
 * (type 0) as soon as it is added.
 */
public class c {

    /** The current settings. */
    public JSONObject a;

    private boolean debug = false;
    private final List<b> listeners = new ArrayList<>();

    private c() throws JSONException {
        a = new JSONObject("{}");
    }

    /** A settings client; throws when the settings cannot be read. */
    public static c a(Context context) throws JSONException {
        return new c();
    }

    /** Switches debug logging on or off. */
    public void a(boolean enabled) {
        debug = enabled;
    }

    /** Adds a listener and tells it the current settings. */
    public void a(b listener) {
        if (listener != null) {
            listeners.add(listener);
            listener.oNotify(0);
        }
    }
}
