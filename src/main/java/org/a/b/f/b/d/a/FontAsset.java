/*
 * RegionFont subclass that gives generated fonts their own asset class. One constructor takes no
 * arguments, and the other forwards its three arguments to RegionFont.
 */
package org.a.b.f.b.d.a;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.obverel.lib.graphics.text.font.RegionFont;

public class FontAsset extends RegionFont {

	public FontAsset() {
		super();
	}

	public FontAsset(BitmapFont.a data, TextureRegion region, boolean integer) {
		super(data, region, integer);
	}

}
