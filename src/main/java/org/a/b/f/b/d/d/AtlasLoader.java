/*
 * AssetManager loader that builds a TextureAtlasAsset synchronously from the resolved file.
 */
package org.a.b.f.b.d.d;

import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.utils.a_2;

/**
 * Loads a TextureAtlasAsset with its page images, which sit beside the .atlas file.
 */
public class AtlasLoader extends SynchronousAssetLoader<TextureAtlasAsset, AssetLoaderParameters<TextureAtlasAsset>> {

	public AtlasLoader(com.badlogic.gdx.assets.loaders.FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Null tells AssetManager there are no dependencies to queue first, so the atlas pages are
	 * loaded by the atlas constructor itself.
	 */
	@Override
	public a_2<com.badlogic.gdx.assets.AssetDescriptor> getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, AssetLoaderParameters<TextureAtlasAsset> parameter) {
		return null;
	}

	@Override
	public TextureAtlasAsset load(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, AssetLoaderParameters<TextureAtlasAsset> parameter) {
		// The manager and parameter are not consulted; the result depends only on file.
		return new TextureAtlasAsset(file);
	}

}
