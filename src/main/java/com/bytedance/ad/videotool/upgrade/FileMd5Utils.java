/*
 * Computes the MD5 of a file's contents and renders it as uppercase hex. computeMd5Hex passes the
 * bytes from computeMd5Digest to toHexString, so a null file or any read or algorithm failure ends
 * as an empty string rather than an exception.
 */
package com.bytedance.ad.videotool.upgrade;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class FileMd5Utils {

    public static String computeMd5Hex(File file) {
        return toHexString(computeMd5Digest(file));
    }

    public static byte[] computeMd5Digest(File file) {
        if (file == null) {
            return null;
        }

        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            fis = new FileInputStream(file);
            final MessageDigest md = MessageDigest.getInstance("MD5");
            dis = new DigestInputStream(fis, md);

            // The stream updates the digest as a side effect of each read, so the loop only drains
            // the file in 256 KB chunks and throws the data away.
            byte[] buffer = new byte[1024 * 256];
            while (dis.read(buffer) > 0) ;
            return dis.getMessageDigest().digest();

        } catch (NoSuchAlgorithmException | IOException ignored) {
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {

            }
        }
        return null;
    }

    private static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Each byte becomes two characters, high nibble first, so a 16-byte MD5 yields 32 characters;
     * 0x3A gives "3A", and -1 gives "FF" because the masks drop the sign bits.
     */
    private static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = data.length;
        if (len <= 0) {
            return "";
        }

        int i = 0;
        char[] hex = new char[len * 2];
        for (int j = 0; j < len; j++) {
            hex[i++] = HEX_DIGITS[(data[j] >> 4) & 0x0F];
            hex[i++] = HEX_DIGITS[data[j] & 0x0F];
        }

        return new String(hex);
    }
}
