/*
 * encrypt and decrypt undo each other when given the same key text. Text goes to UTF-8 bytes, then
 * AES with PKCS5 padding, then Base64 without line breaks, and decrypt reverses each step.
 */
package com.bd.ad.v.game.center.login.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the guest account file: the key is the MD5 of the given key text, the result Base64.
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on a single line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // trim() drops surrounding whitespace, such as a trailing newline, before Base64 decoding.
        // A wrong key usually fails the padding check and throws from doFinal.
        byte[] plain = cipher.doFinal(Base64.decode(data.trim(), Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // MD5 gives 16 bytes, so the key is always AES-128 whatever the length of the key text.
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
