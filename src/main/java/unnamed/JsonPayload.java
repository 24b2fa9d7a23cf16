/*
 * Contract for an object that exposes a typed payload and accepts JSON fields and a device-id
 * listener.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonPayload {
    String getPayload();

    String getType();

    void putField(String key, JSONObject jsonObject);

    void setData(DeviceIdListener deviceId);

}
