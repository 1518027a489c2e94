// Stand-in for libGDX's box2d FixtureDef under its obfuscated name box2d.g: a shape, b friction,
// c restitution, d density, e isSensor, f filter.
package com.badlogic.gdx.physics.box2d;

public class g {
    public Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
    public final Filter f = new Filter();

    public g() {
    }
}
