/*
 * FixtureDef subclass filled in one constructor call. It also carries a user-data object, which
 * BodyFactory reads through getUserData and hands to each fixture it creates.
 */
package org.brironor.world.box2d.defs;

import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class SceneFixtureDef extends FixtureDef {
    public static final Object NULL_USER_DATA = null;
    private Object userData;

    public SceneFixtureDef(Shape shape, float friction, float restitution, float density, boolean isSensor,
                           short categoryBits, short maskBits, short groupIndex, Object userData) {
        this.a = shape;
        this.b = friction;
        this.c = restitution;
        this.d = density;
        this.e = isSensor;
        // The three filter values are written into the inherited f object, not into fields of this
        // class.
        f.a = categoryBits;
        f.b = maskBits;
        f.c = groupIndex;
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}
