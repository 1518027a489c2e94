// Stand-in for libGDX's box2d Shape: holds the jbox2d shape; c() dispose (jbox2d frees nothing).
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    abstract org.jbox2d.collision.shapes.Shape shape();

    public void c() {
    }
}
