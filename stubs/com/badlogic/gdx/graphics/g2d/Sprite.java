// Stand-in for libGDX's Sprite: a region with a size; position,
// origin and rotation only place the drawing, and a(batch) draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    private float width;
    private float height;

    public Sprite() {
    }

    /** setRegion: takes the region's texture and bounds, and its size when none is set yet. */
    public void a(n region) {
        texture = region.texture;
        regionX = region.regionX;
        regionY = region.regionY;
        regionWidth = region.regionWidth;
        regionHeight = region.regionHeight;
        if (width == 0 && height == 0) {
            a(regionWidth, regionHeight);
        }
    }

    public float e() {
        return width;
    }

    public float f() {
        return height;
    }

    /** setX. */
    public void a(float x) {
    }

    /** setY. */
    public void b(float y) {
    }

    public void a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setOriginCenter. */
    public void a() {
    }

    public void a(b batch) {
    }

    /** setRotation. */
    public void e(float degrees) {
    }

    public void setRotation(float degrees) {
        e(degrees);
    }
}
