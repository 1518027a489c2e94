/*
 * ColorAction subclass with a constructor that passes the color to a and the duration to d, plus a
 * completion test that compares h() with i().
 */
package org.a.a.scene.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;

public class ColorTween extends ColorAction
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
