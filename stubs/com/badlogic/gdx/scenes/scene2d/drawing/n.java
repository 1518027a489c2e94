// Stand-in for libGDX's TextureRegionDrawable under its obfuscated name drawing.n: h() getRegion;
// its size is the region's.
package com.badlogic.gdx.scenes.scene2d.drawing;

public class n {
    private com.badlogic.gdx.graphics.g2d.n region;

    public n() {
    }

    public n(com.badlogic.gdx.graphics.g2d.n region) {
        this.region = region;
    }

    public com.badlogic.gdx.graphics.g2d.n h() {
        return region;
    }

    public float getMinWidth() {
        return region == null ? 0 : region.s();
    }

    public float getMinHeight() {
        return region == null ? 0 : region.t();
    }
}
