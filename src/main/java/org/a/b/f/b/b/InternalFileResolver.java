package org.a.b.f.b.b;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

import org.obverel.core.GlUtils;

/**
 * Resolves asset names through GlUtils.files.internal for the asset loaders.
 */
public class InternalFileResolver implements FileHandleResolver {

	@Override
	public com.badlogic.gdx.files.FileHandle resolve(String pathName) {
		return GlUtils.files.internal(pathName);
	}

}
