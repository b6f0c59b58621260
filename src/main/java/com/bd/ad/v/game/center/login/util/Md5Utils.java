package com.bd.ad.v.game.center.login.util;

import com.bytedance.common.utility.m;

import java.security.MessageDigest;

public class Md5Utils {

	/**
	 * Hashes a string with MD5.
	 * 
	 * @param code
	 *            Characters to be hashed
	 * @return The lowercase hex digest, or null if hashing fails.
	 */
	public static String md5(String code) {
	    return digest(code, "MD5");
	}
	
	/**
	 * An algorithm name failing the m.a check falls back to MD5. Any exception yields null. Input
	 * is encoded with the platform default charset.
	 */
	private static String digest(String code, String methodName) {
		byte[] codeInBytes = code.getBytes();
		try {
			MessageDigest digest = MessageDigest
					.getInstance(m.a(methodName) ? "MD5" : methodName);
			digest.update(codeInBytes);
			return toHex(digest.digest());
		} catch (Exception e) {
			return null;
		}
	}

	private static String toHex(byte[] bytes) {
		if (bytes == null)
			return null;
		StringBuilder builder = new StringBuilder();
		int length = bytes.length;
		for (int i = 0; i < length; i++) {
			// %02x gives two lowercase digits per byte, so a negative byte prints as two digits.
			// For example, (byte) 0xFF gives "ff" and 0x0A gives "0a"; 16 MD5 bytes give 32
			// characters.
			builder.append(String.format("%02x", bytes[i]));
		}
		return builder.toString();
	}
}
