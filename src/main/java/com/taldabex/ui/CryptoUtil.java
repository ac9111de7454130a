package com.taldabex.ui;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes stored values: AES keyed by the SHA-256 digest of the key string, as Base64 text.
 */
public final class CryptoUtil {

	public static String encrypt(String key, String text) throws Exception {
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(
				text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	/**
	 * An empty text (nothing stored) decrypts to "", which callers read as logged out.
	 */
	public static String decrypt(String key, String text) throws Exception {
		if (text.length() == 0)
			return "";
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(
				Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
				.digest(key.getBytes("UTF-8")), "AES"));
		return cipher;
	}

	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[1024];
		int count;
		while ((count = is.read(buffer)) != -1)
			os.write(buffer, 0, count);
	}
}
