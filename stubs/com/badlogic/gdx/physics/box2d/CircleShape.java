// Stand-in for libGDX's box2d CircleShape, on jbox2d: a(float) setRadius, a(o) setPosition.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.o;

public class CircleShape extends Shape {
    private final org.jbox2d.collision.shapes.CircleShape shape = new org.jbox2d.collision.shapes.CircleShape();

    public CircleShape() {
    }

    @Override
    org.jbox2d.collision.shapes.Shape shape() {
        return shape;
    }

    public void a(float radius) {
        shape.m_radius = radius;
    }

    public void a(o position) {
        shape.m_p.set(position.d, position.e);
    }
}
