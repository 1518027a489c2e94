// Stand-in for libGDX's PixmapPacker: only a field type.
package com.badlogic.gdx.graphics.g2d;

public class PixmapPacker {
}
