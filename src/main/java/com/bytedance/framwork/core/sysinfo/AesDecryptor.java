/*
 * Turns Base64 text into a string by AES decryption with a string key, returning an empty string
 * instead of throwing.
 */
package com.bytedance.framwork.core.sysinfo;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    /**
     * 解密Base64编码的AES加密数据，结果截断到第一个"$"之前（失败时返回空字符串而不是抛出异常）
     */
    public static String decrypt(byte[] encryptedData, String key) {
        String data = "";
        byte[] bdata;
        try {
            bdata = Base64.decode(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            return data;
        }
        if (TextUtils.isEmpty(key)) {
            return data;
        }
        try {
            // The key bytes, taken in the default charset, must be 16, 24 or 32 long, and with
            // NoPadding the decoded data must be a multiple of 16 bytes; otherwise the empty
            // string comes back.
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] srcBytes = cipher.doFinal(bdata);
            data = new String(srcBytes);
            int index = data.indexOf("$");
            if (index != -1) {
                data = data.substring(0, index);
            }
        } catch (Exception ignored) {
        }

        return data;
    }
}
