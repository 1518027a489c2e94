// Stand-in for libGDX's StretchViewport: the world, of the given size, fills the whole screen.
package com.badlogic.gdx.utils.viewport;

public class StretchViewport extends d {
    public StretchViewport(float worldWidth, float worldHeight) {
        a(worldWidth, worldHeight);
    }
}
