/*
 * Lets a TextureRegionDrawable be disposed like other libGDX resources, through both the instance
 * method and a static helper that works on any TextureRegionDrawable.
 */
package org.a.a.scene.stage;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.graphics.render.TextureRegionHelper;

public class DisposableDrawable extends TextureRegionDrawable implements Disposable
{

	public DisposableDrawable()
	{
		super();
	}

	public DisposableDrawable(com.badlogic.gdx.graphics.g2d.n region)
	{
		super(region);
	}

	/**
	 * Static so that plain TextureRegionDrawables can use it too; a null drawable throws
	 * NullPointerException at h().
	 */
	public static void disposeRegion(TextureRegionDrawable drawable)
	{
		TextureRegionHelper.disposeRegion(drawable.h());
	}

	/**
	 * Only the value from h() goes to TextureRegionHelper.disposeRegion; nothing else is released.
	 */
	@Override
	public void dispose()
	{
		disposeRegion(this);
	}
}
