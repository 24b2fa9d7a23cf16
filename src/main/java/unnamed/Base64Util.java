/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using lookup
 * tables filled once in the static initializer. encode works in 24-bit groups of three bytes, then
 * pads a one- or two-byte tail. decode first compacts out whitespace and requires a multiple of
 * four characters. It then decodes all but the last quad and resolves padding in the last one.
 * Invalid characters, a bad length or bad padding give null rather than an exception.
 */
package unnamed;

public final class Base64Util {
    /**
     * Indexed by a char code below 128, it holds the 6-bit value or -1 for characters outside the
     * alphabet, so callers must check the range first, as isBase64Char does.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    /**
     * Maps each 6-bit value 0 to 63 to its Base64 character, the inverse of DECODE_TABLE.
     */
    public static final char[] ENCODE_TABLE = new char[64];

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // Works in bits: each full 24-bit group gives four characters, and a leftover 8 or 16
            // bits gives one more padded group. Example: 5 bytes are 40 bits, so t=1 and
            // modulus=16, and the output is 8 characters ending in one '='.
            int len = data.length * 8;
            if (len == 0) {
                return "";
            } else {
                int modulus = len % 24;
                int t = len / 24;
                char[] base64 = new char[(modulus == 0 ? t : t + 1) * 4];
                int v1 = 0;
                int index = 0;
                int i = 0;

                while (i < t) {
                    byte v2 = data[index++];
                    byte v3 = data[index++];
                    byte v4 = data[index++];
                    byte l = (byte) (v3 & 15);
                    byte k = (byte) (v2 & 3);
                    // Java bytes are signed, so v2 >> 2 sign-extends for byte values of 128 and
                    // up. XOR with 192 clears the two copied sign bits in the low byte, leaving
                    // the unsigned top six bits. Example: 0xFF is -1, -1 >> 2 is -1, and XOR 192
                    // cast to byte gives 63.
                    int c1 = v2 >> 2;
                    c1 = (v2 & 128) != 0 ? c1 ^ 192 : c1;
                    byte c1x = (byte) c1;
                    // Same correction for a four-bit shift, where 240 clears four sign bits, and
                    // below for a six-bit shift, where 252 clears six.
                    int c2 = v3 >> 4;
                    c2 = (v3 & 128) != 0 ? c2 ^ 240 : c2;
                    byte c2x = (byte) c2;
                    int c3 = v4 >> 6;
                    c3 = (v4 & 128) != 0 ? c3 ^ 252 : c3;
                    byte c3x = (byte) c3;
                    base64[v1++] = ENCODE_TABLE[c1x];
                    // The second character joins the low two bits of the first byte with the high
                    // four of the second, and the third joins the low four of the second with the
                    // high two of the third.
                    base64[v1++] = ENCODE_TABLE[k << 4 | c2x];
                    base64[v1++] = ENCODE_TABLE[l << 2 | c3x];
                    base64[v1++] = ENCODE_TABLE[v4 & 63];
                    ++i;
                }

                // One trailing byte gives its six high bits and its low two bits shifted left as
                // two characters, then '=='. Example: a single 0xFF gives 63 and 48, so "/w==".
                if (modulus == 8) {
                    byte v2 = data[index++];
                    byte k = (byte) (v2 & 3);
                    int v3x = v2 >> 2;
                    if ((v2 & 128) != 0) {
                        v3x ^= 192;
                    }

                    byte v3xx = (byte) v3x;
                    base64[v1++] = ENCODE_TABLE[v3xx];
                    base64[v1++] = ENCODE_TABLE[k << 4];
                    base64[v1++] = '=';
                    base64[v1++] = '=';
                } else if (modulus == 16) {
                    byte v2 = data[index++];
                    byte v3 = data[index++];
                    byte l = (byte) (v3 & 15);
                    byte v4 = (byte) (v2 & 3);
                    int v2x = v2 >> 2;
                    v2x = (v2 & 128) != 0 ? v2x ^ 192 : v2x;
                    byte c1 = (byte) v2x;
                    int v3x = v3 >> 4;
                    v3x = (v3 & 128) != 0 ? v3x ^ 240 : v3x;
                    byte c2 = (byte) v3x;
                    base64[v1++] = ENCODE_TABLE[c1];
                    base64[v1++] = ENCODE_TABLE[c2 | v4 << 4];
                    base64[v1++] = ENCODE_TABLE[l << 2];
                    base64[v1++] = '=';
                }

                return new String(base64);
            }
        }
    }

    public static byte[] decode(String base64Str) {
        if (base64Str == null) {
            return null;
        } else {
            char[] base64 = base64Str.toCharArray();
            // Whitespace is removed in place in this private char copy, and len counts only the
            // kept characters, so anything past len is ignored.
            int len = stripWhitespace(base64);
            if (len % 4 != 0) {
                // After stripping whitespace, a length that is not a multiple of four is rejected
                // with null.
                return null;
            } else {
                int numberQuadruple = len / 4;
                if (numberQuadruple == 0) {
                    return new byte[0];
                } else {
                    // Sized for full quads; when the last quad has padding, a shorter array is
                    // copied out at the end.
                    byte[] decodedData = new byte[3 * numberQuadruple];
                    int i = 0;
                    int j = 0;
                    int k = 0;

                    // Every quad but the last must hold four alphabet characters, so '=' is
                    // accepted only in the last quad.
                    for (int lastData = numberQuadruple - 1; j < lastData; ++j) {
                        char d1 = base64[i++];
                        if (!isBase64Char(d1)) {
                            return null;
                        }

                        char d2 = base64[i++];
                        if (!isBase64Char(d2)) {
                            return null;
                        }

                        char d3 = base64[i++];
                        if (!isBase64Char(d3)) {
                            return null;
                        }

                        char d4 = base64[i++];
                        if (!isBase64Char(d4)) {
                            return null;
                        }

                        byte b1 = DECODE_TABLE[d1];
                        byte b2 = DECODE_TABLE[d2];
                        byte b3 = DECODE_TABLE[d3];
                        byte b4 = DECODE_TABLE[d4];
                        // Four 6-bit values pack into three bytes: b1 with the top two bits of b2,
                        // the low four of b2 with the top four of b3, and the low two of b3 with
                        // b4.
                        decodedData[k++] = (byte) (b1 << 2 | b2 >> 4);
                        decodedData[k++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decodedData[k++] = (byte) (b3 << 6 | b4);
                    }

                    char d1 = base64[i++];
                    if (isBase64Char(d1)) {
                        char d2 = base64[i++];
                        if (isBase64Char(d2)) {
                            byte b1 = DECODE_TABLE[d1];
                            byte b2 = DECODE_TABLE[d2];
                            char d3 = base64[i++];
                            char d4 = base64[i++];
                            if (isBase64Char(d3) && isBase64Char(d4)) {
                                byte b3 = DECODE_TABLE[d3];
                                byte b4 = DECODE_TABLE[d4];
                                decodedData[k++] = (byte) (b1 << 2 | b2 >> 4);
                                decodedData[k++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                                decodedData[k++] = (byte) (b4 | b3 << 6);
                                return decodedData;
                            } else if (isPadChar(d3) && isPadChar(d4)) {
                                // With "xx==" only eight bits are encoded, so the low four bits of
                                // b2 must be zero or the text is rejected. Example: "/w==" gives
                                // b1=63 and b2=48, so one byte 63<<2 | 48>>4 = 255.
                                if ((b2 & 15) != 0) {
                                    return null;
                                } else {
                                    // After the loop, j is the count of full quads and k equals
                                    // 3*j, so the copy keeps those bytes and adds one.
                                    byte[] tmp = new byte[3 * j + 1];
                                    System.arraycopy(decodedData, 0, tmp, 0, 3 * j);
                                    tmp[k] = (byte) (b1 << 2 | b2 >> 4);
                                    return tmp;
                                }
                            } else if (isBase64Char(d3) && isPadChar(d4)) {
                                byte b3 = DECODE_TABLE[d3];
                                // With "xxx=" sixteen bits are encoded, so the low two bits of b3
                                // must be zero.
                                if ((b3 & 3) != 0) {
                                    return null;
                                } else {
                                    byte[] tmp = new byte[3 * j + 2];
                                    System.arraycopy(decodedData, 0, tmp, 0, 3 * j);
                                    tmp[k++] = (byte) (b1 << 2 | b2 >> 4);
                                    tmp[k] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                                    return tmp;
                                }
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    public static boolean isBase64Char(char ch) {
        // The range test comes first, so a char of 128 or more never indexes past DECODE_TABLE.
        return ch < '\u0080' && DECODE_TABLE[ch] != -1;
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    public static boolean isPadChar(char ch) {
        return ch == '=';
    }

    /**
     * Moves the non-whitespace chars to the front of data and returns how many there are; a null
     * array counts as zero. Example: {'a',' ','b'} becomes {'a','b','b'} with result 2, and the
     * slot past the result keeps its old char.
     */
    public static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int index = 0;
            int times = data.length;

            for (int i = 0; i < times; ++i) {
                if (!isWhitespace(data[i])) {
                    data[index++] = data[i];
                }
            }

            return index;
        }
    }

    public Base64Util() {
    }

    static {
        int i;
        byte b;
        // Every entry starts at -1, so any char not set below reads as outside the alphabet.
        for (i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }

        // Uses ASCII codes: 'A'..'Z' (65..90) map to 0..25, 'a'..'z' map to 26..51, '0'..'9' map
        // to 52..61, '+' maps to 62 and '/' maps to 63.
        for (b = 90; b >= 65; --b) {
            DECODE_TABLE[b] = (byte) (b - 65);
        }

        for (int j = 122; j >= 97; --j) {
            DECODE_TABLE[j] = (byte) (j - 97 + 26);
        }

        for (int k = 57; k >= 48; --k) {
            DECODE_TABLE[k] = (byte) (k - 48 + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        // ENCODE_TABLE is filled as the exact inverse of the decode mapping above.
        for (i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        i = 26;
        int j;
        for (j = 0; i <= 51; ++j) {
            ENCODE_TABLE[i] = (char) (97 + j);
            ++i;
        }

        j = 0;

        for (i = 52; i <= 61; ++j) {
            ENCODE_TABLE[i] = (char) (48 + j);
            ++i;
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
