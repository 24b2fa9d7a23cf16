/*
 * Lazily creates the helper on the first call with a non-null context and caches whether its init
 * returned 1. Support is reported on each call, and an OAID is returned only when both that cached
 * result and the helper's own check hold.
 */
package unnamed;

import android.content.Context;

/**
 * oaid提供者
 */
public class OaidProvider implements DeviceIdSource {

    public OaidHelper helper;
    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        if (!this.initialized) {
            this.helper = new OaidHelper();
            this.supported = helper.init(context, null) == 1;
            this.initialized = true;
        }
        Reporter.report("getOAID", "isSupported", this.supported);
        if (supported && helper.isSupported()) {
            return helper.getOaid();
        }
        return null;
    }
}
