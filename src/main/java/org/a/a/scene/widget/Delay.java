package org.a.a.scene.widget;

import com.badlogic.gdx.scenes.scene2d.a.d;

public class Delay extends d
{

	public Delay()
	{
		super();
	}

	/**
	 * duration goes unchanged to the superclass constructor, with no range check here.
	 */
	public Delay(float duration)
	{
		super(duration);
	}
}
