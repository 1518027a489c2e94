/*
 * Asynchronous loader that builds a SkinAsset on a TextureAtlasAsset dependency. The atlas path is
 * parameter.atlasPath when set, otherwise the skin file's path with ".atlas" in place of its
 * extension. getDependencies and loadSync work it out the same way, so the dependency they declare
 * is the one they fetch. loadSync does all the work: it passes atlasPath to manager.a and builds
 * the skin on the result. It then passes each properties entry to skin.a, and finally passes the
 * skin file to skin.a.
 */
package org.a.b.f.b.d.b;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;

import org.a.b.f.b.d.d.TextureAtlasAsset;

public class SkinLoader extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader<SkinAsset, SkinLoader.SkinParameter> {

	public SkinLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Uses parameter.atlasPath, or file.pathWithoutExtension() plus ".atlas" when none is given. This must match the
	 * atlas path chosen when the skin is built.
	 */
	@Override
	public a_2<com.badlogic.gdx.assets.AssetDescriptor> getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, SkinParameter parameter) {
		a_2 dependencies = new a_2();
		if (parameter == null || parameter.atlasPath == null) {
			dependencies.a(new com.badlogic.gdx.assets.AssetDescriptor(file.pathWithoutExtension() + ".atlas", TextureAtlasAsset.class));
		} else {
			if (parameter.atlasPath != null) dependencies.a(new com.badlogic.gdx.assets.AssetDescriptor(parameter.atlasPath, TextureAtlasAsset.class));
		}
		return dependencies;
	}

	/**
	 * Nothing runs off the main thread; loadSync does everything.
	 */
	@Override
	public void loadAsync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, SkinParameter parameter) {
	}

	@Override
	public SkinAsset loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, SkinParameter parameter) {
		// For skin file "ui/skin.json" the default is "ui/skin.atlas".
		String atlasPath = file.pathWithoutExtension() + ".atlas";
		ObjectMap<String, Object> properties = null;
		if (parameter != null) {
			if (parameter.atlasPath != null) {
				atlasPath = parameter.atlasPath;
			}
			if (parameter.properties != null) {
				properties = parameter.properties;
			}
		}
		TextureAtlasAsset atlas = manager.a(atlasPath, TextureAtlasAsset.class);
		SkinAsset skin = new SkinAsset(atlas);
		if (properties != null) {
			// Each entry's a field is cast to String and passed with its b field to skin.a, in the
			// map's iteration order. All of them go in before the skin file is passed below.
			Iterator iterator = properties.c().b();
			while (iterator.hasNext()) {
				ObjectMap.Entry entry = (ObjectMap.Entry)iterator.next();
				skin.a((String)entry.a, entry.b);
			}
		}
		skin.a(file);
		return skin;
	}

	/**
	 * Both fields are final and may be null. A null atlasPath selects the default atlas path, and
	 * null properties means no entries are applied.
	 */
	static public class SkinParameter extends AssetLoaderParameters<SkinAsset> {
		public final String atlasPath;
		public final ObjectMap<String, Object> properties;

		public SkinParameter() {
			this(null, null);
		}

		public SkinParameter(String atlasPath, ObjectMap<String, Object> properties) {
			this.atlasPath = atlasPath;
			this.properties = properties;
		}

	}

}
