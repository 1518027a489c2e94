/*
 * Skin subclass giving skins their own asset class, built empty or on a texture atlas.
 */
package org.a.b.f.b.d.b;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinAsset extends Skin {

	public SkinAsset() {
		super();
	}

	public SkinAsset(TextureAtlas atlas) {
		super(atlas);
	}

}
