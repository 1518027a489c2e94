package org.a.a.scene.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;

public class ColorProgressBar extends ColorAction
{
	public final static Color DEFAULT_COLOR = null;
	public static final f DEFAULT_VECTOR = f.a;
	public ColorProgressBar()
	{
		super();
	}
	public ColorProgressBar(Color color, float amount)
	{
		super();
		a(color);
		d(amount);
	}

	/**
	 * Uses >=, so a value past i() still counts as complete.
	 */
	public boolean isComplete()
	{
		return h() >= i();
	}
}
