package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * Builds a byte array of the cipher's block size from random bytes mixed with
 * the given seed text; a random seed is used when the text is empty.
 */
public class IvGenerator {
    /**
     * A block size of 0 yields an empty array. The mask keeps only the low 7 bits of each seed
     * character.
     */
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom generator = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(generator.nextDouble());
        }
        byte[] iv = new byte[blockSize];
        generator.nextBytes(iv);
        for (int index = 0; index < blockSize; index++) {
            // The seed repeats cyclically: with a 16-byte block and a 3-character seed, byte 5
            // uses character 2.
            iv[index] = (byte) (iv[index] ^ (seed.codePointAt(index % seed.length()) & 127));
        }
        return iv;
    }
}
