package unnamed;

public final class SystemProperties {

    /**
     * Clears the system property with the given key.
     *
     * @param key the key to clear
     * @return always an empty string
     */
    public static String clearProperty(String key) {
        // Failures such as a null or empty key or denied access are swallowed.
        try {
            System.clearProperty(key);
        } catch (Throwable ignored) {
        }
        return "";
    }

}
