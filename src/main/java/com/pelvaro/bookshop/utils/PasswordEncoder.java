package com.pelvaro.bookshop.utils;

import java.security.MessageDigest;

/**
 * Password digest sent to the server: lowercase hex MD5 of the UTF-8 bytes.
 */
public final class PasswordEncoder {
	public PasswordEncoder() {
	}

	public static String encode(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 are present on every platform.
			throw new RuntimeException(e);
		}
	}
}
