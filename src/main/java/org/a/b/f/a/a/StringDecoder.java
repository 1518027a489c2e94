/*
 * StreamDecoder subclass that overrides only the header and block sizes, setting both to 0; all
 * other behaviour is inherited.
 */
package org.a.b.f.a.a;

/**
 * The decoder AesCipher runs over a hidden table's text before decrypting it. Hidden strings stay
 * hidden here: readBlock keeps StreamDecoder's default, which ends the input at once, so
 * decodeString returns no bytes.
 */
public class StringDecoder extends StreamDecoder {

	@Override
	protected int getHeaderSize() {
		return 0;
	}

	@Override
	protected int getBlockSize() {
		return 0;
	}
}
