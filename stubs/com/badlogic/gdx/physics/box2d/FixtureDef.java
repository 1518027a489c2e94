// Stand-in for libGDX's box2d FixtureDef: a shape, b friction,
// c restitution, d density, e isSensor, f filter.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
    public final Filter f = new Filter();

    public FixtureDef() {
    }
}
