// Stand-in for libGDX's Android graphics: the view's size, the last frame's delta time and the
// number of frames rendered.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;

class AndroidGraphics implements Graphics {
    int width;
    int height;
    float delta;
    long frameId;

    @Override
    public int b() {
        return width;
    }

    @Override
    public int c() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public long getFrameId() {
        return frameId;
    }
}
