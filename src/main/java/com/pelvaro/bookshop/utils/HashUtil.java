/*
 * Builds a hex string from text by shifting its String hashCode into the high 32 bits and ORing in
 * a mixed FNV-1a hash of the same characters.
 */
package com.pelvaro.bookshop.utils;

final class HashUtil {
	public static String hash(String string) {
		long h = string.hashCode();
		h <<= 32;
		// 32-bit FNV-1a over the characters, then mixed
		int hash = 0x811c9dc5;
		for (int i = 0; i < string.length(); i++) {
			hash ^= string.charAt(i);
			hash *= 16777619;
		}
		hash += hash << 13;
		hash ^= hash >> 7;
		hash += hash << 3;
		hash ^= hash >> 17;
		hash += hash << 5;

		String s = Long.toHexString(hash | h);
		return s;
	}
}
