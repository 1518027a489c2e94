// Stand-in for a libGDX Viewport subclass under its obfuscated name utils.c.b: a FitViewport (the
// world keeps its aspect ratio, scaled to fit and centred, with bars on the other axis).
package com.badlogic.gdx.utils.c;

public class b extends com.badlogic.gdx.utils.viewport.d {
    public b(float worldWidth, float worldHeight) {
        a(worldWidth, worldHeight);
    }

    @Override
    protected void setScreenBounds(int width, int height) {
        float scale = Math.min(width / worldWidth, height / worldHeight);
        screenWidth = Math.round(worldWidth * scale);
        screenHeight = Math.round(worldHeight * scale);
        screenX = (width - screenWidth) / 2;
        screenY = (height - screenHeight) / 2;
    }
}
