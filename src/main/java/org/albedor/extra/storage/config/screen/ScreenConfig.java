/*
 * Two float constants; 570 by 320 gives an aspect ratio of about 1.78.
 */
package org.albedor.extra.storage.config.screen;

/**
 * The splash screen's world size: the 570 by 320 base that GameAssets scales by its resolution.
 */
public class ScreenConfig {
    public static final float WIDTH = 570f;
    public static final float HEIGHT = 320f;
}
