package org.a.a.scene.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class SizedActor extends AlphaAction
{

	public static final Color DEFAULT_COLOR = null;
	public static final f DEFAULT_VECTOR = f.a;

	public SizedActor()
	{
		super();
	}

	/**
	 * Only this constructor applies width and height after the superclass constructor.
	 */
	public SizedActor(float width, float height)
	{
		super();
		c(width);
		d(height);
	}
}
