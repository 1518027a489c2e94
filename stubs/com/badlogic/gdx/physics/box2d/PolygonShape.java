// Stand-in for libGDX's box2d PolygonShape, on jbox2d: a(hx, hy, center, angle) setAsBox.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.o;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

    public PolygonShape() {
    }

    @Override
    org.jbox2d.collision.shapes.Shape shape() {
        return shape;
    }

    public void a(float hx, float hy, o center, float angle) {
        shape.setAsBox(hx, hy, new Vec2(center.d, center.e), angle);
    }
}
