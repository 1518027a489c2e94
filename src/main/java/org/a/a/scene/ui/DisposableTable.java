package org.a.a.scene.ui;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

import org.a.a.scene.stage.DisposableStage;
import org.a.a.scene.util.ActorUtils;

/**
 * Each constructor makes its own DisposableStage from the same region passed to the superclass.
 */
public class DisposableTable extends Image implements Disposable
{

	protected DisposableStage disposableStage;

	public DisposableTable()
	{
		super();
		createDefaultStage();
	}

	public DisposableTable(n region)
	{
		super(region);
		createStage(region);
	}

	public DisposableTable(n region, float x, float y, float w, float h)
	{
		super(region);
		// Bounds are applied before the stage is created.
		ActorUtils.setBounds(this, x, y, w, h);
		createStage(region);
	}

	public DisposableStage getDisposableStage()
	{
		return disposableStage;
	}

	public void createDefaultStage()
	{
		setDisposableStage(new DisposableStage());
	}

	public void createStage(n region)
	{
		setDisposableStage(new DisposableStage(region));
	}

	/**
	 * The previous stage is not disposed here, and dispose needs a non-null stage.
	 */
	public void setDisposableStage(DisposableStage stage)
	{
		disposableStage = stage;
	}

	@Override
	public void dispose()
	{
		getDisposableStage().dispose();
	}
}
