// Stand-in for libGDX's GL20 on Android: there is no GPU, so clearing does nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

class AndroidGL implements GL20 {
    @Override
    public void glClearColor(float r, float g, float b, float a) {
    }

    @Override
    public void glClear(int mask) {
    }
}
