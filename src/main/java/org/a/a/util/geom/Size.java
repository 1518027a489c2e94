/*
 * FitViewport that forwards sw and sh unchanged to the superclass.
 */
package org.a.a.util.geom;

public class Size extends com.badlogic.gdx.utils.viewport.FitViewport
{

	public Size(float sw, float sh)
	{
		super(sw, sh);
	}
}
