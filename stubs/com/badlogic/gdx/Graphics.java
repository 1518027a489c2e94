// Stand-in for libGDX's Graphics: b() getWidth, c() getHeight, getDeltaTime().
package com.badlogic.gdx;

public interface Graphics {
    int b();

    int c();

    float getDeltaTime();
}
