package unnamed;

/**
 * Told about the device id (JsonPayload.setData).
 */
public interface DeviceIdListener {
}
