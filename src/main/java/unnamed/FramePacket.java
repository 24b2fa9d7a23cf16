/*
 * Builds a binary frame by concatenating fixed-width fields in a set order and wraps the bytes in
 * a BytePacket. build calls prepare on the section and on the extra field before reading their
 * type, length and data, so those objects get their values there. None of the size checks ever
 * run, because assertionsOff is the constant true.
 */
package unnamed;

public class FramePacket extends BytePacket {

    private static final boolean assertionsOff = true;
    
    public FramePacket(byte[] bytes) {
        super(bytes);
    }

    public static FramePacket build(String action, long timestamp, PayloadSection section, short sequence, LengthPrefixedField extraData) throws Exception {
        final byte[] version = RandomUtils.byteToBytes((byte) 1);
        if (!assertionsOff && version.length != 1) {
           throw new AssertionError();
        }
        // Only the first two characters of action are written; a string shorter than two throws
        // StringIndexOutOfBoundsException.
        final byte[] action1 = RandomUtils.charsToBytes(action.charAt(0), action.charAt(1));
        if (!assertionsOff && action1.length != 2) {
           throw new AssertionError();
        }
        final byte[] timestampBytes = RandomUtils.longToBytes(timestamp);
        if (!assertionsOff && timestampBytes.length != 8) {
           throw new AssertionError();
        }
        final byte[] reserved = RandomUtils.nextShortBytes();
        if (!assertionsOff && reserved.length != 2) {
           throw new AssertionError();
        }
        section.prepare();
        final byte[] sectionType = RandomUtils.byteToBytes(section.type);
        if (!assertionsOff && sectionType.length != 1) {
           throw new AssertionError();
        }
        // Length goes out as one byte and is compared as length & 0xFF, so it is read as 0 to 255.
        final byte[] sectionLength = RandomUtils.byteToBytes(section.length);
        if (!assertionsOff && sectionLength.length != 1) {
           throw new AssertionError();
        }
        // The data is cloned, so later changes to the section's array leave the frame unchanged.
        final byte[] sectionData = section.data.clone();
        if (!assertionsOff && sectionData.length != (section.length & 0xFF)) {
           throw new AssertionError();
        }
        final byte[] sequenceBytes = RandomUtils.shortToBytes(sequence);
        if (!assertionsOff && sequenceBytes.length != 2) {
           throw new AssertionError();
        }
        final byte[] reserved2 = RandomUtils.nextShortBytes();
        if (!assertionsOff && reserved2.length != 2) {
           throw new AssertionError();
        }
        extraData.prepare();
        final byte[] extraDataLength = RandomUtils.byteToBytes(extraData.length);
        if (!assertionsOff && extraDataLength.length != 1) {
           throw new AssertionError();
        }
        final byte[] extraDataData = extraData.data.clone();
        if (!assertionsOff && extraDataData.length != (extraData.length & 0xFF)) {
           throw new AssertionError();
        }
        final byte[] checksum = RandomUtils.nextIntBytes();
        if (!assertionsOff && checksum.length != 4) {
           throw new AssertionError();
        }
        // The layout is version, action, timestamp, two bytes, section type, length and data,
        // sequence, two bytes, extra length and data, then four bytes. The total is 24 bytes plus
        // both data lengths, e.g. 5 section bytes and 3 extra bytes give 32.
        final byte[] bytes = RandomUtils.concat(version, action1, timestampBytes, reserved, sectionType, sectionLength, sectionData, sequenceBytes, reserved2, extraDataLength, extraDataData, checksum);

        return new FramePacket(bytes);
    }
    
    /**
     * Any exception from build gives null instead of propagating, so callers must check the
     * result.
     */
    public static FramePacket buildDefault() {
        try {
           return build("EX", 0L, new TextSection(""), (short)0, new EmptyField());
         } catch (Exception e) {
           return null;
         }
    }
}
