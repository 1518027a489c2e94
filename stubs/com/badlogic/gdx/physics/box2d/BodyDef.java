// Stand-in for libGDX's box2d BodyDef under its real name; BodyType shares the constants of a.a_2.
package com.badlogic.gdx.physics.box2d;

public class BodyDef extends a {
    public static class BodyType extends a.a_2 {
        private BodyType() {
            super(null);
        }
    }
}
