/*
 * Turns a sprite using the raw value from Direction.angleBetween, unlike BodyHelper, which
 * converts that value to radians first.
 */
package org.obverel.lib.game.util;

import com.badlogic.gdx.graphics.g2d.Sprite;
import org.brironor.world.box2d.properties.Direction;

public class SpriteHelper {
    public static void rotateSprite(Sprite sprite, Direction current, Direction to) {
        sprite.e(Direction.angleBetween(current, to));
    }
}
