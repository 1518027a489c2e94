package org.a.b.f.b.b;

import com.badlogic.gdx.e_2;

/**
 * Looks up asset handles by path; loadAsset also takes a sync type.
 */
public interface AssetResolver {

	com.badlogic.gdx.files.FileHandle findAsset(String pathName);

	com.badlogic.gdx.files.FileHandle loadAsset(String pathName, e_2.a syncType);

}
