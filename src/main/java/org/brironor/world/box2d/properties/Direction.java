/*
 * Four directions in quarter-turn order: Left, Down, Right, Up. angleBetween and rotate are table
 * lookups that agree with ordinal arithmetic. angleBetween returns ((to - from) mod 4) × 90, and
 * rotate steps forward degrees / 90 places, so rotate(a, (int) angleBetween(a, b)) gives b.
 */
package org.brironor.world.box2d.properties;

import com.badlogic.gdx.maps.MapObject;
import org.albedor.core.scene.query.SceneQueries;

public enum Direction {
    Left,
    Down,
    Right,
    Up;

    /**
     * Example: Right to Up is (3 - 2) mod 4 = 1, so 90, and Up to Left wraps as (0 - 3) mod 4 = 1,
     * also 90. Every result is 0, 90, 180 or 270. A null fromDir throws NullPointerException at
     * the outer switch, and a null toDir does the same once an inner switch runs.
     */
    public static float angleBetween(Direction fromDir, Direction toDir) {
        switch (fromDir) {
            case Left:
                switch (toDir) {
                    case Left:
                        return 0.0F;
                    case Down:
                        return 90.0F;
                    case Right:
                        return 180.0F;
                    default:
                        return 270.0F;
                }
            case Down:
                switch (toDir) {
                    case Left:
                        return 270.0F;
                    case Down:
                        return 0.0F;
                    case Right:
                        return 90.0F;
                    default:
                        return 180.0F;
                }
            case Right:
                switch (toDir) {
                    case Left:
                        return 180.0F;
                    case Down:
                        return 270.0F;
                    case Right:
                        return 0.0F;
                    default:
                        return 90.0F;
                }
            // This default branch covers Up.
            default:
                switch (toDir) {
                    case Left:
                        return 90.0F;
                    case Down:
                        return 180.0F;
                    case Right:
                        return 270.0F;
                    default:
                        return 0.0F;
                }
        }
    }

    /**
     * The property text must match a constant name exactly. Otherwise valueOf throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static Direction read(MapObject object, String key) {
        String name = SceneQueries.getProperty(object, key, String.class);
        return valueOf(name);
    }

    /**
     * Only 0, 90, 180 and 270 are meaningful. Example: Down rotated by 90 gives ordinal 1 + 1,
     * which is Right. Any other value, such as -90, 360 or 45, falls to a default that returns Up
     * in all four branches. Each branch leaves out the one case that would also return Up.
     */
    public static Direction rotate(Direction direction, int degrees) {
        switch (direction) {
            case Left:
                switch (degrees) {
                    case 0:
                        return Left;
                    case 90:
                        return Down;
                    case 180:
                        return Right;
                    default:
                        return Up;
                }
            case Down:
                switch (degrees) {
                    case 0:
                        return Down;
                    case 90:
                        return Right;
                    case 270:
                        return Left;
                    default:
                        return Up;
                }
            case Right:
                switch (degrees) {
                    case 0:
                        return Right;
                    case 180:
                        return Left;
                    case 270:
                        return Down;
                    default:
                        return Up;
                }
            default:
                switch (degrees) {
                    case 90:
                        return Left;
                    case 180:
                        return Down;
                    case 270:
                        return Right;
                    default:
                        return Up;
                }
        }
    }
}
