/*
 * Synchronous loader that wraps a font file handle in a FontFileAsset. It declares no dependencies
 * and uses an empty parameter type.
 */
package org.a.b.f.b.d.a;

import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.utils.a_2;

public class FontFileLoader extends SynchronousAssetLoader<FontFileAsset, FontFileLoader.FontFileParameter> {
	public FontFileLoader(com.badlogic.gdx.assets.loaders.FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public a_2<com.badlogic.gdx.assets.AssetDescriptor> getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, FontFileParameter parameter) {
		// A null list tells the manager there are no dependencies.
		return null;
	}

	/**
	 * For "fonts/x.ttf.gen" the wrapped file is "fonts/x.ttf"; a file with any other extension is
	 * wrapped unchanged.
	 */
	@Override
	public FontFileAsset load(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, FontFileParameter parameter) {
		// a ".gen" handle stands for the sibling file named like it without that extension
		return file.extension().equals("gen") ? new FontFileAsset(file.sibling(file.nameWithoutExtension())) : new FontFileAsset(file);
	}

	static public class FontFileParameter extends com.badlogic.gdx.assets.AssetLoaderParameters<FontFileAsset> {
	}
}
