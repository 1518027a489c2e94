/*
 * Holds a static conversion from points to a float array, on a subclass of o.
 */
package org.albedor.core.math;

import com.badlogic.gdx.math.o;

public class VectorArrays
        extends o
{
    // Flattens the points into x, y pairs.
    public static float[] toFloatArray(com.badlogic.gdx.utils.a_2<o> points)
    {
        float[] flts = new float[points.b * 2];
        for (int i = 0; i < points.b; i++) {
            // Point i fills indices 2i and 2i + 1, so three points give six floats, with point 1
            // at 2 and 3.
            flts[(i * 2)] = points.a(i).d;
            flts[(i * 2 + 1)] = points.a(i).e;
        }
        return flts;
    }
}
