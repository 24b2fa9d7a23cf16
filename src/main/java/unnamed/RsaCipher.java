/*
 * Turns key strings into RSA key objects through Base64Util and KeyFactory, then uses them.
 * encrypt and decrypt process a whole string in one doFinal with PKCS#1 v1.5 padding, and sign
 * makes a SHA-256 RSA signature. encrypt returns Base64Util text, which is the form decrypt
 * expects. Errors propagate as exceptions except in sign.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption, decryption and signing with Base64-encoded keys.
 */
public class RsaCipher {
    public static PublicKey generatePublicKey(String key) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64Util.decode(key));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    public static String encrypt(String data, String publicKey) throws Exception {
        PublicKey key = generatePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. One doFinal means the input must fit a single RSA block,
        // the key size in bytes minus 11, e.g. at most 245 bytes for a 2048-bit key.
        cipher.init(1, key);
        return Base64Util.encode(cipher.doFinal(data.getBytes()));
    }

    public static String decrypt(String data, String privateKey) throws Exception {
        PrivateKey key = generatePrivateKey(privateKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The bytes become a String in the platform default
        // charset, the same charset getBytes() uses in encrypt.
        cipher.init(2, key);
        return new String(cipher.doFinal(Base64Util.decode(data)));
    }

    public static PrivateKey generatePrivateKey(String key) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Util.decode(key));
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePrivate(keySpec);
    }

    /** Signs the data with SHA256WithRSA; returns null on any failure. */
    public static String sign(String data, String privateKey) {
        String result;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(key);
            signature.update(data.getBytes("UTF-8"));
            result = Base64Util.encode(signature.sign());
            return result;
        } catch (Exception unused) {
            return null;
        }
    }
}
