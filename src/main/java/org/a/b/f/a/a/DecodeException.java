/*
 * Checked IOException subtype whose only constructor takes a message string and passes it on.
 */
package org.a.b.f.a.a;

import java.io.IOException;

public class DecodeException extends IOException {

	public DecodeException(String message) {
		super(message);
	}

}
