// Stands in for the maker's downloader utilities (socialbase.downloader.utils.d): d(String) is the MD5 hex of a string.
package com.ss.android.socialbase.downloader.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class d {
    public static String d(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
