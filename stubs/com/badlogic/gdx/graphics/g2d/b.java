// Stand-in for libGDX's Batch under its obfuscated name g2d.b: c() getColor, a(r,g,b,a) setColor,
// a(Matrix4) setProjectionMatrix, a() begin, b() end, a(Color) setColor.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public interface b {
    Color c();

    void a(float r, float g, float b, float a);

    void a(Color color);

    void a(Matrix4 projection);

    void a();

    void b();
}
