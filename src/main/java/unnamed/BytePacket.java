package unnamed;

/**
 * A packet as its raw bytes.
 */
public class BytePacket {
    protected final byte[] bytes;

    public BytePacket(byte[] bytes) {
        this.bytes = bytes;
    }
}
