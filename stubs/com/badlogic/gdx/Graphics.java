// Stand-in for libGDX's Graphics: b() getWidth, c() getHeight, getDeltaTime(), getFrameId().
package com.badlogic.gdx;

public interface Graphics {
    int b();

    int c();

    float getDeltaTime();

    long getFrameId();
}
