// Stand-in for libGDX's Vector3 under its obfuscated name math.p: a = x, b = y, c = z.
package com.badlogic.gdx.math;

public class p {
    public float a;
    public float b;
    public float c;

    public p() {
    }

    public p a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
