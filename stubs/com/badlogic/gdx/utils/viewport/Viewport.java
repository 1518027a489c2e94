// Stand-in for libGDX's Viewport: a world size shown in screen bounds through an orthographic
// camera; update(screen size) places the bounds by the subclass's scaling (stretch by default),
// unproject turns screen coordinates (y down) into world coordinates. The obfuscated viewport.d
// extends it.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {
    private final Camera camera = new OrthographicCamera();
    protected float worldWidth;
    protected float worldHeight;
    protected int screenX;
    protected int screenY;
    protected int screenWidth;
    protected int screenHeight;
    private int fullScreenHeight;

    public void apply() {
        apply(false);
    }

    protected void apply(boolean centerCamera) {
        // This sets only the camera; libGDX's apply also sets the GL viewport to the screen
        // bounds.
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centerCamera) {
            camera.a.a(worldWidth / 2, worldHeight / 2, 0);
        }
        camera.a();
    }

    public Camera getCamera() {
        return camera;
    }

    public void update(int width, int height, boolean centerCamera) {
        fullScreenHeight = height;
        setScreenBounds(width, height);
        apply(centerCamera);
    }

    /** Stretches the world over the whole screen; subclasses may scale otherwise. */
    protected void setScreenBounds(int width, int height) {
        screenX = 0;
        screenY = 0;
        screenWidth = width;
        screenHeight = height;
    }

    public Vector2 unproject(Vector2 screenCoords) {
        float flippedY = fullScreenHeight - screenCoords.y - 1;
        // The camera's zoom is ignored here, though libGDX's unproject applies it.
        float x = (screenCoords.x - screenX) * worldWidth / screenWidth + camera.a.a - worldWidth / 2;
        float y = (flippedY - screenY) * worldHeight / screenHeight + camera.a.b - worldHeight / 2;
        return screenCoords.a(x, y);
    }
}
