/*
 * Reads a Rectangle's c, d, e and f fields and derives center coordinates as c + e / 2 and d + f /
 * 2. getCenter allocates a new o on each call.
 */
package org.albedor.core.math.layout;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.math.Vector3;

public class RectangleUtil
{
    private static Vector3 scratch = new Vector3();

    public static float getX(Rectangle rect)
    {
        return rect.c;
    }

    public static float getY(Rectangle rect)
    {
        return rect.d;
    }

    public static float getCenterX(Rectangle rect)
    {
        // A c of 10 with an e of 20 gives 20.
        return getX(rect) + halfWidth(rect);
    }

    public static float getCenterY(Rectangle rect)
    {
        return getY(rect) + halfHeight(rect);
    }

    public static o getCenter(Rectangle rect)
    {
        return new o(getCenterX(rect), getCenterY(rect));
    }

    public static float halfWidth(Rectangle rect)
    {
        return rect.e / 2.0F;
    }

    public static float halfHeight(Rectangle rect)
    {
        return rect.f / 2.0F;
    }
}
