package unnamed;

/**
 * A length byte followed by that many data bytes (the extra field of a FramePacket); prepare()
 * fills both.
 */
public abstract class LengthPrefixedField {
    public byte length;
    public byte[] data;

    public abstract void prepare() throws Exception;
}
