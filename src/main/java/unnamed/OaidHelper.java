package unnamed;

import android.content.Context;

/**
 * Helper of the MSA OAID SDK. That SDK is not part of this build, so init reports "not supported"
 * (0) and no OAID is given.
 */
public class OaidHelper {
    /** 1 when OAID can be read, else 0. */
    public int init(Context context, DeviceIdListener listener) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
