/*
 * AlphaAction subclass whose second constructor passes alpha to c and duration to d, so callers
 * can build the action in one expression.
 */
package org.a.a.scene.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class AlphaTween extends AlphaAction
{

	public static final Color DEFAULT_COLOR = null;
	public static final f DEFAULT_INTERPOLATION = f.a;

	public AlphaTween()
	{
		super();
	}

	/**
	 * Only this constructor applies alpha and duration after the superclass constructor.
	 */
	public AlphaTween(float alpha, float duration)
	{
		super();
		c(alpha);
		d(duration);
	}
}
