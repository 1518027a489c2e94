// Stand-in for a libGDX Viewport subclass under its obfuscated name utils.c.a: a StretchViewport
// (the world fills the whole screen) over a world of the given size.
package com.badlogic.gdx.utils.c;

public class a extends com.badlogic.gdx.utils.viewport.d {
    public a(float worldWidth, float worldHeight) {
        a(worldWidth, worldHeight);
    }
}
