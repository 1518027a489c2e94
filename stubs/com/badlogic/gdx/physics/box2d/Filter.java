// Stand-in for libGDX's box2d Filter: a categoryBits, b maskBits, c groupIndex.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short a = 0x0001;
    public short b = -1;
    public short c;
}
