package com.ralronix.app.common.md5;

import android.content.Context;
import android.util.Base64;

import com.ralronix.app.common.utils.SPUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the member data the server encrypts: Base64 of AES/CBC/PKCS5Padding under the key and iv
 * the login handed out (saved as "safe_key" and "safe_iv").
 */
public class SafeUtils {

    /**
     * The plain text, or null when the data does not open with the saved key and iv.
     */
    public static String decrypt(Context context, String data) {
        String key = (String) SPUtils.get(context, "safe_key", "");
        String iv = (String) SPUtils.get(context, "safe_iv", "");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
