// Stand-in for libGDX's box2d BodyDef under its obfuscated name box2d.a: a_4 type, b position,
// c angle, d linearVelocity, e angularVelocity, f linearDamping, g angularDamping, h allowSleep,
// i awake, j fixedRotation, k bullet, l active, m gravityScale.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.o;

public class a {
    /** BodyDef.BodyType under its obfuscated name; a class, so BodyDef.BodyType can share its constants. */
    public static class a_2 {
        public static final a_2 StaticBody = new a_2(org.jbox2d.dynamics.BodyType.STATIC);
        public static final a_2 KinematicBody = new a_2(org.jbox2d.dynamics.BodyType.KINEMATIC);
        public static final a_2 DynamicBody = new a_2(org.jbox2d.dynamics.BodyType.DYNAMIC);

        final org.jbox2d.dynamics.BodyType type;

        a_2(org.jbox2d.dynamics.BodyType type) {
            this.type = type;
        }
    }

    public a_2 a_4 = a_2.StaticBody;
    public final o b = new o();
    public float c;
    public final o d = new o();
    public float e;
    public float f;
    public float g;
    public boolean h = true;
    public boolean i = true;
    public boolean j;
    public boolean k;
    public boolean l = true;
    public float m = 1;

    public a() {
    }
}
