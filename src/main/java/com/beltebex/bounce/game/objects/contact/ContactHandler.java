/*
 * Turns Box2D contact start and end events into counters on a Ball's input. Each matching tag pair
 * calls a count method when contact begins and the paired uncount method when it ends, so begin
 * and end calls balance. Both methods are static and give the arguments fixed roles: the level
 * fixture comes first and the ball's fixture second. The hazard test and the tag chain are
 * separate, so one contact can change two counters.
 */
package com.beltebex.bounce.game.objects.contact;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.beltebex.bounce.collision.HazardCollision;
import com.beltebex.bounce.world2.WorldController;
import com.beltebex.bounce.game.objects.GameObject;
import com.beltebex.bounce.game.objects.ball.Ball;

import org.brironor.world.box2d.defs.TaggedValue;
import org.brironor.world.box2d.properties.Direction;

public abstract class ContactHandler extends GameObject {
    /**
     * Passes no controller, no direction and zero to GameObject; the static methods below read no
     * instance state.
     */
    protected ContactHandler() {
        super((WorldController) null, (Direction) null, 0.0f);
    }

    // Tags 101-104 are set on the level fixtures built by GameLevel; 2, 3 and 5 are checked on the ball side.
    public static void onBeginContact(Fixture fixture1, Fixture fixture2) {
        // Checked on its own rather than as part of the else-if chain below, so a hazard fixture
        // that also carries tag 101 or 102 updates two counters.
        if (HazardCollision.isHazard(fixture1)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)) {
                // Tag 2 is tested before tag 3, so a ball fixture carrying both only counts a
                // jump.
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countJump();
            } else if (TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countHit();
            }
        }

        // The first matching tag on fixture1 wins: 101, then 102, and only when neither is present
        // is tag 5 on the ball side tested against 103 and 104.
        if (TaggedValue.hasTag(fixture1.getUserData(), 101)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)
                    || TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countDeath();
            }
        } else if (TaggedValue.hasTag(fixture1.getUserData(), 102)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)
                    || TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countPickup();
            }
        } else if (TaggedValue.hasTag(fixture2.getUserData(), 5)) {
            if (TaggedValue.hasTag(fixture1.getUserData(), 103)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countBounce();
            } else if (TaggedValue.hasTag(fixture1.getUserData(), 104)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().countSizeChange();
            }
        }
    }

    /**
     * Mirrors onBeginContact branch for branch with the uncount calls; a condition changed in one
     * method must change in the other, or an end event undoes a count that was never made or
     * leaves one standing.
     */
    public static void onEndContact(Fixture fixture1, Fixture fixture2) {
        if (HazardCollision.isHazard(fixture1)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountJump();
            } else if (TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountHit();
            }
        }

        if (TaggedValue.hasTag(fixture1.getUserData(), 101)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)
                    || TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountDeath();
            }
        } else if (TaggedValue.hasTag(fixture1.getUserData(), 102)) {
            if (TaggedValue.hasTag(fixture2.getUserData(), 2)
                    || TaggedValue.hasTag(fixture2.getUserData(), 3)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountPickup();
            }
        } else if (TaggedValue.hasTag(fixture2.getUserData(), 5)) {
            if (TaggedValue.hasTag(fixture1.getUserData(), 103)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountBounce();
            } else if (TaggedValue.hasTag(fixture1.getUserData(), 104)) {
                TaggedValue.unwrapAs(fixture2.getUserData(), Ball.class).getInput().uncountSizeChange();
            }
        }
    }
}
