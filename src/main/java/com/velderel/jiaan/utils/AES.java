package com.velderel.jiaan.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the request "sign": AES of the given bytes (UTF-8 of key=value), as Base64 text.
 */
public class AES {

    /** 16-byte key of this build. */
    private static final byte[] KEY = "jiaanSignKey0016".getBytes();

    private final SecretKeySpec keySpec = new SecretKeySpec(KEY, "AES");

    public String encrypt(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
