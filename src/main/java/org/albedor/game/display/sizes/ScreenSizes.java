/*
 * Holds three public static Vector2 constants with x,y values 256 by 144, 512 by 288 and 1024 by
 * 500.
 */
package org.albedor.game.display.sizes;

import com.badlogic.gdx.math.Vector2;

public class ScreenSizes {

    public static final Vector2 SMALL  = new Vector2(256f, 144f);

    public static final Vector2 MEDIUM = new Vector2(512f, 288f);

    public static final Vector2 LARGE  = new Vector2(1024f, 500f);

}
