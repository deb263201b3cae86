/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using the fixed IV and
 * carrying ciphertext as Base64 text. aesEncrypt always uses KEY, while aesDecrypt takes its key
 * from the caller, so decrypting this class's output needs KEY passed in.
 */
package com.elnerel.shiji_bi.util;

import android.util.Base64;

import com.elnerel.shiji_bi.widgets.CToast;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Security - AES加密工具类
 *
 */
public class AesUtil {

    public static final String KEY = "AES_KEY_16_BYTES";

    /**
     * The IV must be exactly 16 bytes, the AES block size, which these 16 ASCII characters give.
     */
    public static final String IV = "1234567890123456";

    public static final String bm = "UTF-8";

    /**
     * Masks each byte to 0–255 and writes it as two uppercase hex digits: -1 gives FF and 10 gives
     * 0A.
     */
    private static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder();
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            tmp = Integer.toHexString(b[i] & 0XFF);
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Reads two characters per byte and ignores an odd last one; "0AFF" gives {10, -1}, and a
     * non-hex pair throws NumberFormatException.
     */
    private static byte[] str2ByteArray(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            byte parseByte = (byte) (0xff & Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).intValue());
            byteArray[i] = parseByte;
        }
        return byteArray;
    }

    /**
     * AES加密
     */
    public static String aesEncrypt(String content) {
        try {
            // 获得加密对象
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(KEY.getBytes(),"AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 设置为加密模式
            instance.init(Cipher.ENCRYPT_MODE, skeySpec, iv);   /*得到加密后结果*/
            byte[] result = instance.doFinal(content.getBytes(bm));    /*通过Base64转码返回*/
            // Base64.DEFAULT inserts line breaks, which the DEFAULT decode in aesDecrypt accepts.
            return Base64.encodeToString(result, Base64.DEFAULT);

        } catch (Exception e) {
            CToast.showToast("AES加密失败");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES解密
     * @return 解密后的内容
     */
    public static String aesDecrypt(String content, String key) {
        try {
            byte[] encrypted1 = Base64.decode(content, Base64.DEFAULT);
            // 获得加密对象
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            // The key's bytes must be 16, 24 or 32 long, or init throws. Any decode, key or
            // padding failure returns null, without the toast that aesEncrypt shows.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 设置为解密模式
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // 执行解密操作
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
