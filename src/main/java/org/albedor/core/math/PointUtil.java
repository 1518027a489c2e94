package org.albedor.core.math;

import com.badlogic.gdx.math.o;
import com.badlogic.gdx.math.p;

public class PointUtil
        extends p
{
    /**
     * Moves from in place and returns the same object: from 0 toward 10 with weight 0.5 gives 5.
     */
    public static p lerpTo(p from, o dst, float weight)
    {
        from.a += (dst.d - from.a) * weight;
        from.b += (dst.e - from.b) * weight;

        return from;
    }

    public static void setX(p vector, float x)
    {
        vector.a = x;
    }

    public static void set(p pos, o dest)
    {
        setX(pos, dest.d);
        setY(pos, dest.e);
    }

    public static void setY(p vector, float y)
    {
        vector.b = y;
    }
}
