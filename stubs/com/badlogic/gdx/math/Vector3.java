// Stand-in for libGDX's Vector3: a = x, b = y, c = z.
package com.badlogic.gdx.math;

public class Vector3 {
    public float a;
    public float b;
    public float c;

    public Vector3() {
    }

    public Vector3 a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
