/*
 * TextureAtlas subclass with one constructor that loads the atlas from the given pack file.
 */
package org.a.b.f.b.d.d;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * AtlasLoader builds this from an .atlas file; SkinLoader hands it to the skin.
 */
public class TextureAtlasAsset extends TextureAtlas {

	public TextureAtlasAsset(com.badlogic.gdx.files.FileHandle packFile) {
		super(packFile);
	}

}
