package unnamed;

import android.content.Context;

/**
 * The two device ids of a DeviceIdHelper record: the IMEI ("" where not readable) and the
 * ANDROID_ID.
 */
public class DeviceInfoUtils {
    public static String getPrimaryId(Context context) {
        return DeviceUtil.getDeviceImei();
    }

    public static String getSecondaryId(Context context) {
        return DeviceUtil.getAndroidId();
    }
}
