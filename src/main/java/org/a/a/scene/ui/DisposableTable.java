package org.a.a.scene.ui;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

import org.a.a.scene.stage.DisposableDrawable;
import org.a.a.scene.util.ActorUtils;

/**
 * Each constructor makes its own DisposableDrawable from the same region passed to the superclass.
 */
public class DisposableTable extends Image implements Disposable
{

	protected DisposableDrawable disposableDrawable;

	public DisposableTable()
	{
		super();
		createDefaultDrawable();
	}

	public DisposableTable(n region)
	{
		super(region);
		createDrawable(region);
	}

	public DisposableTable(n region, float x, float y, float w, float h)
	{
		super(region);
		// Bounds are applied before the drawable is created.
		ActorUtils.setBounds(this, x, y, w, h);
		createDrawable(region);
	}

	public DisposableDrawable getDisposableDrawable()
	{
		return disposableDrawable;
	}

	public void createDefaultDrawable()
	{
		setDisposableDrawable(new DisposableDrawable());
	}

	public void createDrawable(n region)
	{
		setDisposableDrawable(new DisposableDrawable(region));
	}

	/**
	 * The previous drawable is not disposed here, and dispose needs a non-null drawable.
	 */
	public void setDisposableDrawable(DisposableDrawable drawable)
	{
		disposableDrawable = drawable;
	}

	@Override
	public void dispose()
	{
		getDisposableDrawable().dispose();
	}
}
