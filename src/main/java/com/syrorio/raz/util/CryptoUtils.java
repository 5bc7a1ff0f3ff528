/*
 * Encrypts strings with DES into uppercase hex text and decrypts them back. The key is either
 * passed in or built by getDesKey from the bytes of the device's Android ID, so decrypting with
 * the default key depends on that ID staying the same. The overloads that take a key let
 * exceptions propagate. The keyless overloads catch them instead: encrypt returns null, and
 * decrypt returns "" on failure or empty input.
 */
package com.syrorio.raz.util;

import android.text.TextUtils;

import com.syrorio.raz.RazApplication;

import java.security.Key;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils {
    /**
     * No mode or padding is named, so Cipher.getInstance applies the provider's defaults for DES.
     */
    private static String ALGORITHM = "DES";


    public static Key getDesKey() {
        return createDesKey(DisplayUtils.getAndroidId(RazApplication.getInstance()).getBytes());
    }

    /**
     * DESKeySpec reads the first 8 bytes of data and throws when fewer are given. The exception is
     * caught here and null is returned, which makes a later cipher.init fail.
     */
    public static Key createDesKey(byte[] data) {
        Key key = null;
        try {
            DESKeySpec dks = new DESKeySpec(data);
            SecretKeyFactory skf= SecretKeyFactory.getInstance("DES");
            key = skf.generateSecret(dks);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return key;
    }



    /**
     * Each pair of hex characters becomes one byte, so "0AFF" yields {0x0A, (byte) 0xFF}.
     * Odd-length input throws when charAt(i+1) runs past the end.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] buffer = new byte[length / 2];
        for (int i = 0; i < length; i+=2) {
            buffer[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i+1), 16));
        }
        return buffer;
    }

    /**
     * 加密
     *
     * @param src 数据源
     * @param key 密钥
     * @return 十六进制密文
     * @throws Exception
     */
    public static String encrypt(String src, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // Text is encoded as UTF-8 here and decoded as UTF-8 in decrypt, so non-ASCII text
        // survives a round trip with the same key.
        byte encryptedData[] = cipher.doFinal(src.getBytes("utf8"));
        String ret = bytesToHex(encryptedData);
        return ret;
    }

    /**
     * 解密
     *
     * @param src 数据源
     * @param key 密钥
     * @return 明文
     * @throws Exception
     */
    public static String decrypt(String src, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] ret = cipher.doFinal(hexToBytes(src));
        return new String(ret, "utf8");
    }

    /**
     * Builds the key anew on each call. Any exception is swallowed and null is returned, including
     * for a null src.
     */
    public static String encrypt(String src) {
        try {
            Key key = getDesKey();

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte encryptedData[] = cipher.doFinal(src.getBytes("utf8"));
            String ret = bytesToHex(encryptedData);
            return ret;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String src) {
        // Null or empty input skips decryption and returns "", which is what an unset preference
        // read with default "" produces.
        if(!TextUtils.isEmpty(src)){
            try {
                Key key = getDesKey();

                Cipher cipher = Cipher.getInstance(ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, key);

                byte[] ret = cipher.doFinal(hexToBytes(src));
                return new String(ret, "utf8");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return "";
    }

    /**
     * Values below 16 get a leading zero so each byte is exactly two characters: byte -1 becomes
     * 255 and then "FF", while 5 becomes "05". hexToBytes accepts either letter case, since
     * Character.digit does.
     */
    public static final String bytesToHex(byte[] bs) {
        StringBuilder b = new StringBuilder(bs.length * 2);
        for (byte b1 : bs) {
            int i = b1 & 0xFF;
            if (i < 16) {
                b.append('0');
            }
            b.append(Integer.toHexString(i));
        }
        return b.toString().toUpperCase(Locale.getDefault());
    }
}
