/*
 * Static min, max, clamp, division and rounding helpers on int and float values.
 */
package org.albedor.core.math.number;

public class IntMath
{
    public static float minFloat(float a, float b)
    {
        return a <= b ? a : b;
    }

    public static int minInt(int i1, int i2)
    {
        return i1 > i2 ? i2 : i1;
    }

    public static int clampInt(int value, int min, int max)
    {
        // max is applied last, so it wins when min exceeds max: value 15, min 0 and max 10 give
        // 10.
        return minInt(maxInt(value, min), max);
    }

    public static int divToInt(float top, float bottom)
    {
        // The cast truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3.
        return (int)(top / bottom);
    }

    public static int maxInt(int i1, int i2)
    {
        return i1 < i2 ? i2 : i1;
    }

    public static int ceilToMultiple(float value, float multiple)
    {
        // 17 with multiple 5 gives ceil(3.4) * 5 = 20; -17 gives -15.
        return (int)(multiple * Math.ceil(value / multiple));
    }
}
