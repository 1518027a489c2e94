/*
 * Message-less IOException subtype that StreamDecoder.decode catches to end its block loop.
 */
package org.a.b.f.a.a;

import java.io.IOException;

public class EndOfDataException extends IOException {
}
