/*
 * Float helpers that convert between a left or bottom edge, a center and a size along one axis,
 * with X and Y versions that compute the same thing. centerX and leftFromCenter undo each other,
 * as do centerY and bottomFromCenter. None of them check for zero or negative sizes.
 */
package org.albedor.core.math.layout;

import com.badlogic.gdx.math.Vector2;

public class AlignmentUtil
{
    public static float half(float value)
    {
        return value / 2.0F;
    }

    public static float rightX(float leftX, float width)
    {
        return leftX + unchanged(width);
    }

    /**
     * Shifts center by half the span from begin to last: center 10, begin 2 and last 6 give 12; a
     * last below begin shifts it the other way.
     */
    public static float midpoint(float center, float begin, float last)
    {
        return center + (last - begin) / 2.0F;
    }

    public static Vector2 centerPoint(float x, float y, float width, float height)
    {
        // centerX and centerY each add half the size, so corner (0, 0) with size 10 by 4 gives
        // (5, 2).
        return new Vector2(centerX(x, width), centerY(y, height));
    }

    public static float halfHeight(float value)
    {
        return value / 2.0F;
    }

    public static float topY(float bottomY, float height)
    {
        // A bottom of 5 with height 10 gives 15.
        return bottomY + unchangedY(height);
    }

    public static float midpointY(float center, float begin, float last)
    {
        return center + (last - begin) / 2.0F;
    }

    public static float unchanged(float value)
    {
        return value;
    }

    public static float centerX(float leftX, float width)
    {
        return leftX + half(width);
    }

    public static float unchangedY(float value)
    {
        return value;
    }

    public static float centerY(float bottomY, float height)
    {
        return bottomY + halfHeight(height);
    }

    public static float leftFromCenter(float centerX, float width)
    {
        // Undoes centerX: center 100 with width 32 gives 84.
        return centerX - half(width);
    }

    public static float bottomFromCenter(float centerY, float height)
    {
        return centerY - halfHeight(height);
    }

    public static float averageHalf(float width, float height)
    {
        // Mean of the two halves: width 10 and height 6 give (5 + 3) / 2 = 4.
        return (half(width) + halfHeight(height)) / 2.0F;
    }
}
