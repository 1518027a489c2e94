/*
 * Static helpers for movement. Two of them split a speed along an eight-way direction into signed
 * horizontal and vertical parts. The rest act on a libGDX Box2D Body. The single-axis setters pass
 * one new value along with the other component, read back from body.e(). The stop methods build on
 * those setters.
 */
package org.obverel.lib.game.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.properties.Direction8;

public class BodyHelper {
    private static Vector2 tempVector = new Vector2();

    /**
     * Diagonals keep the full speed on each axis instead of scaling it down. For example, RightUp
     * with speed 5 gives 5 here and 5 from getVerticalComponent.
     */
    public static float getHorizontalComponent(float speed, Direction8 direction) {
        switch (direction) {
            case Right: return speed;
            case RightUp: return speed;
            case RightDown: return speed;
            case Left: return -speed;
            case LeftUp: return -speed;
            case LeftDown: return -speed;
            case Up: return 0;
            case Down: return 0;
            default: return 0;
        }
    }

    public static float getVelocityX(Body body) {
        return body.e().d;
    }

    public static void setVelocityX(Body body, float x) {
        // The current second component is read back from body.e(), so only the first value
        // changes.
        body.a(x, body.e().e);
    }

    public static void setVelocity(Body body, float velX, float velY) {
        body.a(velX, velY);
    }

    public static void setPosition(Body body, Vector2 position) {
        body.a(position, body.c());
    }

    public static void rotateToward(Body body, Direction current, Direction to) {
        // angleBetween is treated as degrees and converted to radians. It is passed together with
        // body.d().
        body.a(body.d(), (float) Math.toRadians(Direction.angleBetween(current, to)));
    }

    public static float getVerticalComponent(float speed, Direction8 direction) {
        switch (direction) {
            case Up: return speed;
            case LeftUp: return speed;
            case RightUp: return speed;
            case Down: return -speed;
            case LeftDown: return -speed;
            case RightDown: return -speed;
            case Right: return 0;
            case Left: return 0;
            default: return 0;
        }
    }

    public static float getVelocityY(Body body) {
        return body.e().e;
    }

    public static void setVelocityY(Body body, float y) {
        body.a(body.e().d, y);
    }

    public static void stopHorizontal(Body body) {
        setVelocityX(body, 0);
    }

    public static void divideVelocityX(Body body, float divisor) {
        // This uses float division. A divisor of 0 gives Infinity, or NaN if the value is 0. For
        // example, 6 divided by 2 gives 3.
        body.a(body.e().d / divisor, body.e().e);
    }

    public static void stopVertical(Body body) {
        setVelocityY(body, 0);
    }

    public static void stop(Body body) {
        // Each axis is cleared in turn through the single-axis setters.
        stopHorizontal(body);
        stopVertical(body);
    }

    public static void activate(Body body) {
        body.a(true);
    }

    public static void deactivate(Body body) {
        body.a(false);
    }

    public static void destroy(Body body) {
        // The cast selects the Object overload of a. A bare null would be ambiguous among the
        // reference-typed a overloads, such as a(Fixture).
        body.a((Object) null);
        body.k().a(body);
    }
}
