/*
 * Tells whether a fixture is a hazard by switching on fixture.c().a and checking TaggedValue tags
 * on fixture.e().
 */
package com.beltebex.bounce.collision;

import com.badlogic.gdx.physics.box2d.Fixture;

import org.brironor.world.box2d.defs.TaggedValue;

public class HazardCollision {
    public static boolean isHazard(Fixture fixture) {
        // The fixture category picks which user-data tags mark a hazard.
        switch (fixture.c().a) {
            // Case 2 is a hazard if any of tags 100, 101 or 102 is present, checked in that order.
            case 2:
                if (TaggedValue.hasTag(fixture.e(), 100)) {
                    return true;
                }
                if (TaggedValue.hasTag(fixture.e(), 101)) {
                    return true;
                }
                return TaggedValue.hasTag(fixture.e(), 102);

            case 4:
                // Case 4 inverts the test: a hazard unless tag 201 is present; other cases fall
                // through to false.
                return !TaggedValue.hasTag(fixture.e(), 201);
        }
        return false;
    }
}
