/*
 * Builds a request signature: generateSign joins the non-null parameters in key order, skips
 * "sign" itself, appends the app secret and passes the string to sign, which returns the MD5
 * digest as lowercase hex that generateSign then uppercases.
 */
package com.syrorio.raz.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口验签
 * sign = MD5(按参数名排序的 key=value 用 & 连接 + "&key=" + 应用密钥)，大写十六进制，不含 sign 本身
 */
public class SignUtils {

    private static final String APP_SECRET = "raz_app_secret";

    private SignUtils() {
    }

    /**
     * Copying the map into a TreeMap sorts the keys, so the caller's map order never changes the
     * result. For {b=2, a=1, sign=x}, the hashed string is "a=1&b=2&key=" followed by the secret.
     */
    public static String generateSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(APP_SECRET);
        return sign(builder.toString()).toUpperCase();
    }

    /**
     * MD5，小写十六进制
     */
    public static String sign(String source) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so each byte gives
                // exactly two hex digits and the digest is 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
