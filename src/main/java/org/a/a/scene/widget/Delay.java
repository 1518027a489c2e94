/*
 * DelayAction subclass whose two constructors forward directly to the matching superclass
 * constructors.
 */
package org.a.a.scene.widget;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class Delay extends DelayAction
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
