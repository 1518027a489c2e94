/*
 * Template for decoding an input stream into an output stream block by block; subclasses supply
 * the header size, the block size and the work done on each block. decode wraps the input in a
 * PushbackInputStream, calls onStart, and then loops with no exit of its own. Each pass takes a
 * length from getBlockLength and consumes it with readBlock calls: full chunks of getBlockSize,
 * then one last chunk of equal or smaller size. onBlockEnd follows each pass, and only an
 * EndOfDataException ends the loop and leads to onEnd. The base readBlock throws that exception
 * straight away.
 */
package org.a.b.f.a.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamDecoder{

	/**
	 * Reads up to len bytes one at a time into b from off. Returns len when all arrive, the count
	 * read so far if the stream ends early, or -1 if it ends before the first byte.
	 */
	protected int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			int value = in.read();
			if (value == -1) return i == 0 ? -1 : i;
			b[i + off] = (byte)value;
		}
		return len;
	}

	public void decode(InputStream in, OutputStream out) throws IOException {
		PushbackInputStream in2 = new PushbackInputStream(in);
		onStart(in2, out);
		try {
			for (;;) {
				int blockLength = getBlockLength(in2, out);
				int totalReadBlockLength = 0;
				// Block size 4 with blockLength 10: the loop reads two full blocks (total 8), then
				// the else branch reads the remaining 2. With blockLength 8, one block is read
				// here and the last full one in the if branch. With blockLength 0, readBlock gets
				// length 0.
				while (totalReadBlockLength + getBlockSize() < blockLength) {
					readBlock(in2, out, getBlockSize());
					// the block size is queried again after every full block
					getBlockSize();
					totalReadBlockLength += getBlockSize();
				}
				if (totalReadBlockLength + getBlockSize() == blockLength) {
					readBlock(in2, out, getBlockSize());
					getBlockSize();
				} else {
					readBlock(in2, out, blockLength - totalReadBlockLength);
				}
				onBlockEnd(in2, out);
			}
		} catch (EndOfDataException ex) {
			// Only EndOfDataException reaches onEnd; any other IOException from the hooks
			// propagates and onEnd is skipped.
			onEnd(in2, out);
		}
	}

	protected void onStart(PushbackInputStream in, OutputStream out) {
	}

	protected void onEnd(PushbackInputStream in, OutputStream out) {
	}

	/**
	 * By default every block length is the header size.
	 */
	protected int getBlockLength(PushbackInputStream in, OutputStream out) {
		return getHeaderSize();
	}

	protected abstract int getHeaderSize();
	protected abstract int getBlockSize();

	protected void onBlockEnd(PushbackInputStream in, OutputStream out) {
	}

	/**
	 * By default this throws at once, so decode calls getBlockLength once and goes straight to
	 * onEnd without writing anything.
	 */
	protected void readBlock(PushbackInputStream in, OutputStream out, int length) throws IOException {
		throw new EndOfDataException();
	}

	/**
	 * The deprecated String.getBytes(int, int, byte[], int) keeps only the low eight bits of each
	 * char. The bytes are then decoded in memory, and everything written to the output is
	 * returned.
	 */
	public byte[] decodeString(String input) throws IOException {
		byte[] b = new byte[input.length()];
		input.getBytes(0, input.length(), b, 0);
		ByteArrayInputStream in = new ByteArrayInputStream(b);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		decode(in, out);
		return out.toByteArray();
	}

}
