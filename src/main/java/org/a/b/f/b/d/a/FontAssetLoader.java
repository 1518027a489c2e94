/*
 * Asynchronous loader that builds a FontAsset from a FreeType font file held as a FontFileAsset
 * dependency. getDependencies names that dependency as parameter.fontFileName plus ".gen".
 * loadSync passes the same name and class to manager.a, calls generateFont on the result with the
 * parameter's generatorParameters, and wraps the font's data and region in a new FontAsset. The
 * asset's own file name and handle are not used, so each font must be given a FontParameter.
 */
package org.a.b.f.b.d.a;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.a_2;

public class FontAssetLoader extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader<FontAsset, FontAssetLoader.FontParameter> {

	public FontAssetLoader(com.badlogic.gdx.assets.loaders.FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public a_2<com.badlogic.gdx.assets.AssetDescriptor> getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, FontParameter parameter) {
		a_2 dependencies = new a_2();
		// The ".gen" suffix makes FontFileLoader open the sibling file without it. With
		// fontFileName "x.ttf", the dependency is "x.ttf.gen" and the file read is "x.ttf".
		dependencies.a(new com.badlogic.gdx.assets.AssetDescriptor(parameter.fontFileName + ".gen", FontFileAsset.class));
		return dependencies;
	}

	@Override
	public void loadAsync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, FontParameter parameter) {
		// Apart from this check nothing happens here; all generation is in loadSync.
		if (parameter == null) throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
	}

	@Override
	public FontAsset loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, FontParameter parameter) {
		if (parameter == null) {
			throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
		}
		
		FontFileAsset generator = manager.a(parameter.fontFileName + ".gen", FontFileAsset.class);
		BitmapFont font = generator.generateFont(parameter.generatorParameters);
		
		// Only the generated font's data and region are kept, and false is passed as RegionFont's
		// integer flag.
		return new FontAsset(font.getData(), font.getRegion(), false);
	}

	/**
	 * Per-font settings: generatorParameters starts as a fresh FreeTypeFontParameter, and
	 * fontFileName starts null and must be set before loading.
	 */
	static public class FontParameter extends com.badlogic.gdx.assets.AssetLoaderParameters<FontAsset> {

		public com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters;
		public String fontFileName;

		public FontParameter() {
			this.generatorParameters = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
		}

	}

}
