// Stand-in for libGDX's RectangleMapObject under its obfuscated name e.a.d: c() getRectangle.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.f;
import com.badlogic.gdx.math.n;

public class d extends f {
    private final n rectangle;

    public d(float x, float y, float width, float height) {
        rectangle = new n(x, y, width, height);
    }

    public n c() {
        return rectangle;
    }
}
