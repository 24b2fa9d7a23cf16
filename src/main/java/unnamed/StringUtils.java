/*
 * Two string helpers: randomString draws characters from a fixed set using one shared
 * SecureRandom, and isEmpty treats null like the empty string.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * String helpers.
 */
public class StringUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random lower-case letters and digits. */
    public static String randomString(int length) {
        // A negative length makes this constructor throw; a length of zero returns an empty
        // string.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
