// Stand-in for libGDX's Sprite under its obfuscated name g2d.k: a region with position, size,
// origin and rotation; a(batch) draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class k extends TextureRegion {
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;

    public k() {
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

    public void a(float x) {
        this.x = x;
    }

    public void b(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setOriginCenter. */
    public void a() {
        originX = width / 2;
        originY = height / 2;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void a(b batch) {
    }

    public void e(float degrees) {
        rotation = degrees;
    }

    public void setRotation(float degrees) {
        e(degrees);
    }

    public float getRotation() {
        return rotation;
    }
}
