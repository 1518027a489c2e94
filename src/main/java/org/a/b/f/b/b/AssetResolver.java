package org.a.b.f.b.b;

import com.badlogic.gdx.e_2;

/**
 * Looks up asset handles by path; loadAsset also takes a file type.
 */
public interface AssetResolver {

	com.badlogic.gdx.c.a findAsset(String pathName);

	com.badlogic.gdx.c.a loadAsset(String pathName, e_2.a fileType);

}
