/*
 * Holds an AES key and a Cipher in static fields and decrypts byte input after first passing it
 * through a StringDecoder. Each create method also reassigns the shared key or cipher as a side
 * effect. If one fails, it prints the stack trace and returns null. decrypt re-initialises the one
 * shared cipher with the current key on every call.
 */
package org.a.b.f.b.a;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.a.b.f.a.a.ChunkDecoder;
import org.a.b.f.a.a.StringDecoder;

public class AesCipher {

	public static final byte[] secretKeyBytes = {'P','L','A','C','E','H','O','L','D','E','R','_','K','E','Y','!'};

	/**
	 * secretKeyBytes is initialised above this line, so it is set when this runs.
	 * createKeyWithAlgorithm assigns key itself, and this initializer then assigns the same
	 * returned value.
	 */
	private static Key key = createKeyWithAlgorithm(secretKeyBytes, "AES");
	private static Cipher cipher = createCipher("AES");
	private static final ChunkDecoder chunkDecoder = new ChunkDecoder();
	private static final StringDecoder stringDecoder = new StringDecoder();

	public static Key createDefaultKey() {
		try {
			key = new SecretKeySpec(secretKeyBytes, "AES");
			return key;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Replaces the shared key that later decrypt calls use.
	 */
	public static Key createKey(byte[] secretKeyBytes) {
		try {
			key = new SecretKeySpec(secretKeyBytes, "AES");
			return key;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Key createKeyWithAlgorithm(byte[] secretKeyBytes, String algorithm) {
		try {
			key = new SecretKeySpec(secretKeyBytes, algorithm);
			return key;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Cipher createCipher(String algorithm) {
		try {
			cipher = Cipher.getInstance(algorithm);
			return cipher;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Turns text into a String with the platform charset and passes it to
	 * stringDecoder.decodeString. The result is decrypted with the current key. Returns null for
	 * null input or on any exception.
	 */
	public static byte[] decrypt(byte[] text) {
		if (text == null) return null;
		try {
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(stringDecoder.decodeString(new String(text)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
