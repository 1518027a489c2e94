// Stand-in for libGDX's Viewport under its obfuscated name viewport.d: a() apply, b() getCamera,
// c()/d() world width/height, a(w, h) setWorldSize, a(w, h[, center]) update, a(v) unproject.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class d extends Viewport {
    protected d() {
    }

    public void a() {
        apply();
    }

    public Camera b() {
        return getCamera();
    }

    public float c() {
        return worldWidth;
    }

    public float d() {
        return worldHeight;
    }

    public void a(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void a(int screenWidth, int screenHeight) {
        update(screenWidth, screenHeight, false);
    }

    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        update(screenWidth, screenHeight, centerCamera);
    }

    public Vector2 a(Vector2 screenCoords) {
        return unproject(screenCoords);
    }
}
