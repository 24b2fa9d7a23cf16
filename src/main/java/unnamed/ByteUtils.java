package unnamed;

public class ByteUtils {
    /** Big-endian encoding of an int into four bytes. */
    public static byte[] toBytes(int value) {
        byte[] bytes = new byte[4];
        // Fills from index 3 down, so the lowest byte comes last. For example, 0x01020304 gives
        // {1, 2, 3, 4}.
        for (int index = 3; index >= 0; index--) {
            bytes[index] = (byte) (value % 256);
            value >>= 8;
        }
        return bytes;
    }
}
