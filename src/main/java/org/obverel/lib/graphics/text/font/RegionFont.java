/*
 * A BitmapFont subclass with no added behavior. Its constructors only forward, passing data,
 * region and flip through unchanged.
 */
package org.obverel.lib.graphics.text.font;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RegionFont extends BitmapFont {
    public RegionFont() {
    }

    public RegionFont(BitmapFont.BitmapFontData data, TextureRegion region, boolean flip) {
        super(data, region, flip);
    }
}
