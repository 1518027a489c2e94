/*
 * Stretch viewport whose second constructor passes width and height through VectorScale.divide
 * with scale before the superclass receives them.
 */
package org.a.a.util.geom;

import org.albedor.core.math.scale.VectorScale;

public class ScaledSize extends com.badlogic.gdx.utils.viewport.StretchViewport
{

	public ScaledSize(float worldWidth, float worldHeight)
	{
		super(worldWidth, worldHeight);
	}

	public ScaledSize(float sw, float sh, float scale)
	{
		super(VectorScale.divide(sw, scale), VectorScale.divide(sh, scale));
	}
}
