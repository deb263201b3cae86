/*
 * Encrypts a string with AES in CBC mode as one-line Base64; on any failure it prints the stack
 * trace and returns null.
 */
package com.elnerel.shiji_bi.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加密 结果Base64(不换行)
 */
public class EncryptUtils {

    public static String encrypt(String content, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are UTF-8 bytes: the key must be 16, 24 or 32 bytes and the IV 16, or
            // init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
