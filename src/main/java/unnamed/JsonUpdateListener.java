/*
 * Single-method callback handed a JSONObject whenever its caller reports an update.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonUpdateListener {
    void onUpdated(JSONObject json);
}
