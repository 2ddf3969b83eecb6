/*
 * Decodes a Base64 string and XORs its bytes with the key, which is repeated cyclically. The
 * result is returned as text in the platform's default charset.
 */
package com.fennorio.onemorebrick.util;

import com.badlogic.gdx.utils.Base64Coder;

/**
 * XORs data with a repeating key.
 */
public final class XorCipher {

	public static String decrypt(String encryptedMessage, String key) {
		return new String(xorBytes(Base64Coder.decode(encryptedMessage), key.getBytes()));
	}

	public static byte[] xorBytes(byte[] data, byte[] key) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// Example: with a three-byte key, data index 4 uses key byte 1.
			result[i] = (byte) (data[i] ^ key[(i % key.length)]);
		}
		return result;
	}
}
