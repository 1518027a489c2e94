// Stand-in for libGDX's GL20: the two calls the game makes; there is no GPU.
package com.badlogic.gdx.graphics;

public interface GL20 {
    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);
}
