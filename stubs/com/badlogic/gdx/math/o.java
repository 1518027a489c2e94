// Stand-in for libGDX's Vector2 under its obfuscated name math.o: d = x, e = y.
package com.badlogic.gdx.math;

public class o {
    public static final o c = new o();
    public float d;
    public float e;

    public o() {
    }

    public o(float x, float y) {
        d = x;
        e = y;
    }

    /** Sets both coordinates; Vector2 keeps its x/y fields equal to d/e. */
    protected void put(float x, float y) {
        d = x;
        e = y;
    }

    public o a(o v) {
        put(v.d, v.e);
        return this;
    }

    public o c(float x, float y) {
        put(d + x, e + y);
        return this;
    }
}
