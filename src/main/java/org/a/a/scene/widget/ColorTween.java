package org.a.a.scene.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.a.c;

public class ColorTween extends c
{
	public final static Color DEFAULT_COLOR = null;
	public static final f DEFAULT_INTERPOLATION = f.a;
	public ColorTween()
	{
		super();
	}
	public ColorTween(Color color, float duration)
	{
		super();
		a(color);
		d(duration);
	}

	/**
	 * Uses >=, so a value past i() still counts as complete.
	 */
	public boolean isComplete()
	{
		return h() >= i();
	}
}
