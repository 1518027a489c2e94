// Stand-in for libGDX's TextureRegion under its obfuscated name g2d.n: a texture and the region's
// bounds in it; l() getTexture, s() getRegionWidth, t() getRegionHeight.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class n {
    protected Texture texture;
    protected int regionX;
    protected int regionY;
    protected int regionWidth;
    protected int regionHeight;

    public n() {
    }

    public n(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /**
     * Negative sizes stay negative here; libGDX flips the region and stores positive sizes.
     */
    public n(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public Texture l() {
        return texture;
    }

    public int s() {
        return regionWidth;
    }

    public int t() {
        return regionHeight;
    }

    /** Read by PlayerBody as the region's height (libGDX's TextureRegion names it getRegionHeight). */
    public float getHeight() {
        return regionHeight;
    }
}
