// Stand-in for libGDX's SpriteBatch: keeps its colour, draws
// nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class SpriteBatch implements Batch, Disposable {
    private final Color color = new Color(1, 1, 1, 1);

    /**
     * This constructor needs no GL context, while libGDX's SpriteBatch builds a shader and so
     * needs one.
     */
    public SpriteBatch() {
    }

    @Override
    public Color c() {
        return color;
    }

    @Override
    public void a(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    @Override
    public void a(Color value) {
        color.set(value);
    }

    @Override
    public void a(Matrix4 projection) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void dispose() {
    }
}
