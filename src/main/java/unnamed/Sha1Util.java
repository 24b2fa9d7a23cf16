/*
 * Returns the lowercase hex SHA-1 of a string's UTF-8 bytes, or null for empty input or any
 * exception.
 */
package unnamed;

import java.security.MessageDigest;

public final class Sha1Util {

    public static String sha1(String str) {
        try {
            if (StringUtils.isEmpty(str))
                return null;
            MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-1");
            localMessageDigest.update(str.getBytes("UTF-8"));
            byte[] arrayOfByte = localMessageDigest.digest();
            StringBuilder localStringBuilder = new StringBuilder();
            for (int i = 0; i < arrayOfByte.length; i++) {
                // %02x pads each byte to two digits and treats negatives as unsigned: 10 gives
                // "0a", -1 gives "ff", so 20 bytes yield 40 characters.
                localStringBuilder.append(String.format("%02x", Byte.valueOf(arrayOfByte[i])));
            }
            str = localStringBuilder.toString();
            return str;
        } catch (Exception e) {
            // unexpected failure
        }
        return null;
    }
}
