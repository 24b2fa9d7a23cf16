package unnamed;

import android.content.Context;

/**
 * A vendor device-id service: whether it is on the device, and the id it gives.
 */
public interface ServiceProvider {
    ServiceInfo query(Context context);

    boolean isAvailable(Context context);

    /**
     * The id read from the service.
     */
    class ServiceInfo {
        public String value;
    }
}
