package unnamed;

/**
 * A public key of the server, chosen by the reply's key index in ResponseDecryptInterceptor.
 */
public class ServerKey {
    private final String key;

    public ServerKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
