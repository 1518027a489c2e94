// Stand-in for libGDX's Polyline: local vertices placed at a position; a() the placed
// (transformed) vertices.
package com.badlogic.gdx.math;

public class Polyline {
    private final float[] vertices;
    private float x;
    private float y;

    public Polyline(float[] vertices) {
        this.vertices = vertices;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float[] a() {
        // Only translates; libGDX also applies origin, scale and rotation.
        float[] placed = new float[vertices.length];
        for (int i = 0; i < vertices.length; i += 2) {
            placed[i] = vertices[i] + x;
            placed[i + 1] = vertices[i + 1] + y;
        }
        return placed;
    }
}
