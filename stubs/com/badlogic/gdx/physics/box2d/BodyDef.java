// Stand-in for libGDX's box2d BodyDef: a_4 type, b position, c angle, d linearVelocity,
// e angularVelocity, f linearDamping, g angularDamping, h allowSleep, i awake, j fixedRotation,
// k bullet, l active, m gravityScale.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.o;

public class BodyDef {
    /**
     * A plain class of three constants, not an enum as in libGDX, so switch, values() and
     * ordinal() are unavailable.
     */
    public static class BodyType {
        public static final BodyType StaticBody = new BodyType(org.jbox2d.dynamics.BodyType.STATIC);
        public static final BodyType KinematicBody = new BodyType(org.jbox2d.dynamics.BodyType.KINEMATIC);
        public static final BodyType DynamicBody = new BodyType(org.jbox2d.dynamics.BodyType.DYNAMIC);

        final org.jbox2d.dynamics.BodyType type;

        private BodyType(org.jbox2d.dynamics.BodyType type) {
            this.type = type;
        }
    }

    public BodyType a_4 = BodyType.StaticBody;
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

    public BodyDef() {
    }
}
