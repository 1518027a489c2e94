// Stand-in for libGDX's PixmapPacker under its obfuscated name g2d.h: only a field type.
package com.badlogic.gdx.graphics.g2d;

public class h {
}
