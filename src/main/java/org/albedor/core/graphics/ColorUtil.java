/*
 * Static helpers that write or blend a libGDX Color's channels in place; the constructor takes
 * 0-255 integer channels.
 */
package org.albedor.core.graphics;

import com.badlogic.gdx.graphics.Color;

public class ColorUtil
        extends Color
{
    private static final float[] scratch = new float[3];

    public ColorUtil() {}

    public ColorUtil(int r, int g, int b, int a)
    {
        // toUnit divides by 255 without clamping, so 255 gives 1.0 and 128 gives about 0.502.
        super(toUnit(r), toUnit(g), toUnit(b), toUnit(a));
    }

    // Maps a 0-255 channel value to 0-1.
    public static float toUnit(int i)
    {
        return i / 255.0F;
    }

    public static void setAlpha(Color color, float alpha)
    {
        color.a = alpha;
    }

    public static void lerp(Color color, Color from, Color to, float weight)
    {
        // All four arguments are computed before set runs, so color may be from or to itself;
        // weight 0.5 between r 0.2 and r 0.6 gives 0.4.
        color.set(from.r + (to.r - from.r) * weight, from.g + (
                to.g - from.g) * weight, from.b + (
                to.b - from.b) * weight, from.a + (
                to.a - from.a) * weight);
    }

    public static void multiplyAlpha(Color color, float multi)
    {
        color.a *= multi;
    }
}
