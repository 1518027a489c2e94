package org.a.b.f.b.d.d;

import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.a.c;
import com.badlogic.gdx.utils.a_2;

/**
 * Loads a TextureAtlasAsset with its page images, which sit beside the .atlas file.
 */
public class AtlasLoader extends n<TextureAtlasAsset, c<TextureAtlasAsset>> {

	public AtlasLoader(com.badlogic.gdx.a.a.e resolver) {
		super(resolver);
	}

	@Override
	public a_2<com.badlogic.gdx.a.a_2> a(String fileName, com.badlogic.gdx.c.a file, c<TextureAtlasAsset> parameter) {
		return null;
	}

	@Override
	public TextureAtlasAsset a(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file, c<TextureAtlasAsset> parameter) {
		return new TextureAtlasAsset(file);
	}

}
