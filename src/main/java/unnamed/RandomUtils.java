/*
 * Byte helpers around a lazily created, shared SecureRandom. It supplies random arrays of 2 or 4
 * bytes. Fixed-width encoders write integers in little-endian order, concat joins arrays, and
 * toBase64 encodes without padding or line breaks.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class RandomUtils {
    static {
        String str = "0123456789ABCDEF";
        char[] ss = str.toCharArray();
    }

    public static volatile SecureRandom secureRandom;

    public static byte[] nextShortBytes() {
        byte[] hex = new byte[2];
        RandomUtils.getSecureRandom().nextBytes(hex);
        return hex;
    }

    /**
     * Double-checked lazy creation; the volatile field lets the unlocked read see a fully built
     * instance.
     */
    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        synchronized (RandomUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    public static String toBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Sizes the result first, then copies the first array with Arrays.copyOf padded to the total
     * length and appends the rest; e.g. {1,2} and {3} give {1,2,3}. With no arguments it returns
     * null.
     */
    public static byte[] concat(byte[]... params) {
        int len = 0;
        for (byte[] bytes : params) {
            len += bytes.length;
        }

        byte[] concatBytes = null;
        int pos = 0;
        for (byte[] bytes : params) {
            if (concatBytes == null) {
                concatBytes = Arrays.copyOf(bytes, len);
                pos = bytes.length;
            } else {
                System.arraycopy(bytes, 0, concatBytes, pos, bytes.length);
                pos += bytes.length;
            }
        }

        return concatBytes;
    }

    public static byte[] nextIntBytes() {
        byte[] hex = new byte[4];
        RandomUtils.getSecureRandom().nextBytes(hex);
        return hex;
    }

    /**
     * Keeps only the low byte of each char; e.g. 'A' (0x41) gives 0x41, and any high byte is
     * dropped.
     */
    public static byte[] charsToBytes(char x, char y) {
        return new byte[]{(byte) (x & 0xFF), (byte) (y & 0xFF)};
    }

    /**
     * Little-endian: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToBytes(short x) {
        return new byte[]{(byte) x, (byte) (x >> 8)};
    }

    public static byte[] byteToBytes(byte x) {
        return new byte[]{x};
    }

    /**
     * Little-endian, least significant byte first: 1L gives {1,0,0,0,0,0,0,0}.
     */
    public static byte[] longToBytes(long x) {
        return new byte[]{(byte) x, (byte) (x >> 8), (byte) (x >> 16),
                (byte) (x >> 24), (byte) (x >> 32), (byte) (x >> 40),
                (byte) (x >> 48), (byte) (x >> 56)};
    }
}
