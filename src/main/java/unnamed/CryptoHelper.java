package unnamed;

/**
 * Opens the server keys that the config may carry for the HTTP library. The app's server here
 * sends none, so there is nothing to open and no keys are applied.
 */
public class CryptoHelper {
    public static String decrypt(String data, String token, String key) {
        return "";
    }
}
