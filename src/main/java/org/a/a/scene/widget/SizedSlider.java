package org.a.a.scene.widget;

import com.badlogic.gdx.scenes.scene2d.a.d;

public class SizedSlider extends d
{

	public SizedSlider()
	{
		super();
	}

	/**
	 * duration goes unchanged to the superclass constructor, with no range check here.
	 */
	public SizedSlider(float duration)
	{
		super(duration);
	}
}
