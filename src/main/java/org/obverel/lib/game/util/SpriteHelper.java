package org.obverel.lib.game.util;

import com.badlogic.gdx.graphics.g2d.k;
import org.brironor.world.box2d.properties.Direction;

public class SpriteHelper {
    /**
     * Unlike BodyHelper.rotateToward, passes the angle on without Math.toRadians.
     */
    public static void rotateSprite(k sprite, Direction current, Direction to) {
        sprite.e(Direction.angleBetween(current, to));
    }
}
