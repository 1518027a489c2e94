/*
 * BodyDef subclass whose constructor fills every inherited setting from one argument list. Its
 * static vectors are single shared instances: DEFAULT_POSITION is the same object as
 * scratchVector, and DEFAULT_LINEAR_VELOCITY is the same object as scratchVectorAlt, so mutating
 * one changes the other.
 */
package org.brironor.world.box2d.defs;

import com.badlogic.gdx.math.o;

public class SceneBodyDef extends com.badlogic.gdx.physics.box2d.BodyDef {
    public static final BodyType defaultType = BodyType.StaticBody;
    public static final o scratchVector = new o();
    public static final o scratchVectorAlt = new o();
    public static final BodyType defaultBodyType = defaultType, DEFAULT_TYPE = defaultType;
    public static final o DEFAULT_POSITION = scratchVector, DEFAULT_LINEAR_VELOCITY = scratchVectorAlt;

    public SceneBodyDef(BodyType type, o position, float angle, o linearVelocity, float angularVelocity, float linearDamping, float angularDamping,
                        boolean allowSleep, boolean awake, boolean fixedRotation, boolean bullet, boolean active, float gravityScale) {
        this.a_4 = type;
        // position and linearVelocity go through the a method of the inherited b and d fields
        // rather than replacing those fields. The remaining arguments are plain assignments.
        b.a(position);
        c = angle;
        d.a(linearVelocity);
        e = angularVelocity;
        f = linearDamping;
        g = angularDamping;
        h = allowSleep;
        i = awake;
        j = fixedRotation;
        k = bullet;
        l = active;
        m = gravityScale;
    }
}
