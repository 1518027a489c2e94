// Stand-in for libGDX's box2d ChainShape, on jbox2d: a(float[] x,y pairs) createChain.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class ChainShape extends Shape {
    private final org.jbox2d.collision.shapes.ChainShape shape = new org.jbox2d.collision.shapes.ChainShape();

    public ChainShape() {
    }

    @Override
    org.jbox2d.collision.shapes.Shape shape() {
        return shape;
    }

    public void a(float[] vertices) {
        Vec2[] points = new Vec2[vertices.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vec2(vertices[2 * i], vertices[2 * i + 1]);
        }
        shape.createChain(points, points.length);
    }
}
