/*
 * Writes an o's d and e values into a Vector3's a and b fields, leaving its other fields as they
 * were.
 */
package org.albedor.core.math;

import com.badlogic.gdx.math.o;
import com.badlogic.gdx.math.Vector3;

public class PointUtil
        extends Vector3
{
    public static Vector3 lerpTo(Vector3 from, o dst, float weight)
    {
        // Moves from toward dst in place and returns it: a 0, d 10 and weight 0.25 give 2.5.
        from.a += (dst.d - from.a) * weight;
        from.b += (dst.e - from.b) * weight;

        return from;
    }

    public static void setX(Vector3 vector, float x)
    {
        vector.a = x;
    }

    public static void set(Vector3 pos, o dest)
    {
        setX(pos, dest.d);
        setY(pos, dest.e);
    }

    public static void setY(Vector3 vector, float y)
    {
        vector.b = y;
    }
}
