package unnamed;

/**
 * One typed section of a FramePacket; prepare() fills type, length and data before they are read.
 */
public abstract class PayloadSection {
    public byte type;
    public byte length;
    public byte[] data;

    public abstract void prepare() throws Exception;
}
