package org.a.b.f.b.d.b;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * SkinLoader builds this over a texture atlas.
 */
public class SkinAsset extends Skin {

	public SkinAsset() {
		super();
	}

	public SkinAsset(m atlas) {
		super(atlas);
	}

}
