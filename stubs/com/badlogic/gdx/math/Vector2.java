// Stand-in for libGDX's Vector2 under its real name; x/y and the inherited d/e hold the same values
// as long as they are changed through methods.
package com.badlogic.gdx.math;

public class Vector2 extends o {
    public static final Vector2 Zero = new Vector2();
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        put(x, y);
    }

    public Vector2(Vector2 v) {
        put(v.x, v.y);
    }

    @Override
    protected void put(float x, float y) {
        super.put(x, y);
        this.x = x;
        this.y = y;
    }

    public Vector2 a(float x, float y) {
        put(x, y);
        return this;
    }

    public Vector2 a(Vector2 v) {
        put(v.x, v.y);
        return this;
    }

    public boolean epsilonEquals(Vector2 other, float epsilon) {
        return other != null && Math.abs(other.x - x) <= epsilon && Math.abs(other.y - y) <= epsilon;
    }
}
