// Stand-in for libGDX's TextureRegionDrawable: h() getRegion;
// its size is the region's.
package com.badlogic.gdx.scenes.scene2d.utils;

public class TextureRegionDrawable {
    private com.badlogic.gdx.graphics.g2d.n region;

    public TextureRegionDrawable() {
    }

    public TextureRegionDrawable(com.badlogic.gdx.graphics.g2d.n region) {
        this.region = region;
    }

    public com.badlogic.gdx.graphics.g2d.n h() {
        return region;
    }

    /**
     * Read live from the region; libGDX stores it on setRegion.
     */
    public float getMinWidth() {
        return region == null ? 0 : region.s();
    }

    public float getMinHeight() {
        return region == null ? 0 : region.t();
    }
}
