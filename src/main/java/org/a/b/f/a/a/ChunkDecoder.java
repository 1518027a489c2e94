package org.a.b.f.a.a;

/**
 * AesCipher only creates one; it decodes nothing.
 */
public class ChunkDecoder {
}
