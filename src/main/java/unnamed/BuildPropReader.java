package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Reads the device's build fingerprint, the text DeviceIdHelper keys its record on.
 */
public class BuildPropReader {
    private static BuildPropReader instance;

    public static synchronized BuildPropReader getInstance(Context context) {
        if (instance == null) {
            instance = new BuildPropReader();
        }
        return instance;
    }

    public String read() {
        return Build.FINGERPRINT;
    }
}
