// Stand-in for libGDX's FitViewport: the world keeps its aspect ratio, scaled to fit and centred,
// with bars on the other axis.
package com.badlogic.gdx.utils.viewport;

public class FitViewport extends d {
    public FitViewport(float worldWidth, float worldHeight) {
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
