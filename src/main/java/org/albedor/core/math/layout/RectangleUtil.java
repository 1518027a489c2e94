package org.albedor.core.math.layout;

import com.badlogic.gdx.math.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.math.p;

public class RectangleUtil
{
    private static p scratch = new p();

    public static float getX(n rect)
    {
        return rect.c;
    }

    public static float getY(n rect)
    {
        return rect.d;
    }

    public static float getCenterX(n rect)
    {
        // getX plus half of e: c 10 with e 4 gives 12.
        return getX(rect) + halfWidth(rect);
    }

    public static float getCenterY(n rect)
    {
        return getY(rect) + halfHeight(rect);
    }

    public static o getCenter(n rect)
    {
        // Builds a new o on every call.
        return new o(getCenterX(rect), getCenterY(rect));
    }

    public static float halfWidth(n rect)
    {
        return rect.e / 2.0F;
    }

    public static float halfHeight(n rect)
    {
        return rect.f / 2.0F;
    }
}
