// Stand-in for libGDX's Batch under its real name; the real-named members are the obfuscated ones
// of g2d.b. Nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public interface Batch extends b {
    default Color getColor() {
        return c();
    }

    default void setColor(Color color) {
        a(color);
    }

    default void draw(n region, float x, float y, float width, float height) {
    }

    default void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
    }
}
