// Stand-in for libGDX's Rectangle: c = x, d = y, e = width,
// f = height; a(point) contains, a(x, y, w, h) set.
package com.badlogic.gdx.math;

public class Rectangle {
    public float c;
    public float d;
    public float e;
    public float f;

    public Rectangle(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public boolean a(Vector2 point) {
        return c <= point.x && c + e >= point.x && d <= point.y && d + f >= point.y;
    }

    public Rectangle a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }
}
