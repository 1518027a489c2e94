/*
 * Static screen helpers: clearScreen fills the colour buffer with one colour, and the fit checks
 * compare a size strictly against b.b() and b.c(), optionally scaled and tried in both
 * orientations.
 */
package org.obverel.core;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.Color;

public class GlUtils extends g {
    public static void clearScreen(Color color) {
        g.glClearColor(color.r, color.g, color.b, color.a);
        // GL_COLOR_BUFFER_BIT
        g.glClear(16384);
    }

    public static boolean fitsScreen(int w, int h) {
        return b.b() > w && b.c() > h;
    }

    public static boolean fitsScaled(int w, int h, int scale) {
        // For example, 100 by 50 at scale 3 tests 300 by 150, then 150 by 300.
        return fitsEitherOrientation(w * scale, h * scale);
    }

    public static boolean fitsEitherOrientation(int w, int h) {
        return fitsScreen(w, h) || fitsScreen(h, w);
    }
}
