// Stand-in for the Pandora (volcengine video) common SDK (com.pandora.common.env), written from the app's callers, not the vendor's code.
package com.pandora.common.env;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppLog client held by {@link Env}. No network: the device id is computed from the app
 * (Env's app id) and is available at once.
 */
public final class AppLogClient {

    private final String deviceId;
    private final List<Object> deviceIdListeners = new ArrayList<>();

    AppLogClient(String seed) {
        String h = Integer.toString(("pandora-did|" + seed).hashCode() & 0x7fffffff);
        String tail = Integer.toString((seed + "|pandora-did").hashCode() & 0x7fffffff);
        this.deviceId = ("7" + h + tail + "0000000000000000").substring(0, 19);
    }

    /** The device id; never empty. (Scrambled: ग़.) */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Registers a listener for the device id. The listener is an app-side type (unnamed
     * DeviceIdListener), hence Object; since the id is always ready it is only kept.
     * (Scrambled: ݽ.)
     */
    public void addDeviceIdListener(Object listener) {
        if (listener != null) {
            synchronized (deviceIdListeners) {
                deviceIdListeners.add(listener);
            }
        }
    }
}
