/*
 * Static helpers that hand this package's loaders and asset paths to a libGDX AssetManager and
 * read results back by path and class. Each load method first passes the manager a new loader
 * built on an InternalFileResolver, then passes each path with its asset class. loadAtlases and
 * loadFonts return at once on a null path array. The get methods pass a path and class to the
 * manager and return what it gives.
 */
package org.a.b.f.b.c;

import com.badlogic.gdx.assets.AssetManager;

import org.a.b.f.b.b.InternalFileResolver;
import org.a.b.f.b.d.a.FontAsset;
import org.a.b.f.b.d.a.FontAssetLoader;
import org.a.b.f.b.d.a.FontFileAsset;
import org.a.b.f.b.d.a.FontFileLoader;
import org.a.b.f.b.d.b.SkinAsset;
import org.a.b.f.b.d.b.SkinLoader;
import org.a.b.f.b.d.d.AtlasLoader;
import org.a.b.f.b.d.d.TextureAtlasAsset;

public class AssetRegistry {

	public static void loadSkin(AssetManager assetManager, String skinPath) {
		// SkinLoader makes each skin depend on a TextureAtlasAsset, and the atlas loader is passed
		// only in loadAtlases.
		assetManager.a(SkinAsset.class, new SkinLoader(new InternalFileResolver()));
		assetManager.b(skinPath, SkinAsset.class);
	}

	public static void loadAtlases(AssetManager assetManager, String[] atlasPaths) {
		if (atlasPaths == null) return;
		assetManager.a(TextureAtlasAsset.class, new AtlasLoader(new InternalFileResolver()));
		for (int i = 0; i < atlasPaths.length; i++) {
			assetManager.b(atlasPaths[i], TextureAtlasAsset.class);
		}
	}

	/**
	 * fontParameters is indexed in step with fontPaths, so it must be at least as long. The
	 * fontFileName in each entry names the font file that FontAssetLoader depends on.
	 */
	public static void loadFonts(AssetManager assetManager, String[] fontPaths, FontAssetLoader.FontParameter[] fontParameters) {
		if (fontPaths == null) return;
		// Both loaders are passed because FontAssetLoader.getDependencies makes each FontAsset
		// depend on a FontFileAsset.
		assetManager.a(FontFileAsset.class, new FontFileLoader(new InternalFileResolver()));
		assetManager.a(FontAsset.class, new FontAssetLoader(new InternalFileResolver()));
		for (int i = 0; i < fontPaths.length; i++) {
			assetManager.a(fontPaths[i], FontAsset.class, fontParameters[i]);
		}
	}

	public static SkinAsset getSkin(AssetManager assetManager, String skinPath) {
		return assetManager.a(skinPath, SkinAsset.class);
	}

	public static TextureAtlasAsset getAtlas(AssetManager assetManager, String atlasPath) {
		return assetManager.a(atlasPath, TextureAtlasAsset.class);
	}

	public static FontAsset getFont(AssetManager assetManager, String fontFileName) {
		return assetManager.a(fontFileName, FontAsset.class);
	}

}
