package org.a.b.f.b.b;

import com.badlogic.gdx.Files;

/**
 * Looks up asset handles by path; loadAsset also takes a file type.
 */
public interface AssetResolver {

	com.badlogic.gdx.files.FileHandle findAsset(String pathName);

	com.badlogic.gdx.files.FileHandle loadAsset(String pathName, Files.FileType fileType);

}
