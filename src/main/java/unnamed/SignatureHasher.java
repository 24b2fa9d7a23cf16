package unnamed;

import java.security.MessageDigest;

/**
 * Lower-case hex SHA-1 of a signing certificate; null when the digest fails.
 */
public class SignatureHasher {
    public static String hash(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
