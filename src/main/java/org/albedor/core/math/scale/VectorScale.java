/*
 * Divides a scalar, an o or each element of an array by one scale, returning new values and
 * leaving the inputs unchanged.
 */
package org.albedor.core.math.scale;

import com.badlogic.gdx.math.o;

public class VectorScale
{
    public static float divide(float value, float scale)
    {
        // There is no zero check, so a scale of 0 yields infinity or NaN by float division.
        return value / scale;
    }

    public static o divideVector(o vector, float scale)
    {
        return new o(divide(vector.d, scale), divide(vector.e, scale));
    }

    public static float[] divideAll(float[] values, float scale)
    {
        float[] ret = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            ret[i] = divide(values[i], scale);
        }
        return ret;
    }
}
