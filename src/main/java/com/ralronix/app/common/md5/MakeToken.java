package com.ralronix.app.common.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The login signature and the member-data key and iv: MD5 digests (lower-case hex) of the phone,
 * the password and the server time reply (id, val).
 */
public class MakeToken {

    public static String getToken(String phone, String pwd, String id, String val) {
        return md5(phone + pwd + id + val);
    }

    public static String getIv(String pwd, String id) {
        return md5(pwd + id).substring(0, 16);
    }

    public static String getKey(String phone, String val) {
        return md5(phone + val).substring(0, 16);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
