package unnamed;

import android.content.Context;

/**
 * A vendor's way of reading the device's OAID; null when it has none.
 */
public interface DeviceIdSource {
    String getOaid(Context context);
}
