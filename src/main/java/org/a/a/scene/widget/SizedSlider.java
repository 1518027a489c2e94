package org.a.a.scene.widget;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class SizedSlider extends DelayAction
{

	public SizedSlider()
	{
		super();
	}

	/**
	 * initialValue goes unchanged to the superclass constructor, with no range check here.
	 */
	public SizedSlider(float initialValue)
	{
		super(initialValue);
	}
}
