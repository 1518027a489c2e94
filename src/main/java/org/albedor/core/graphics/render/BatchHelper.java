/*
 * A SpriteBatch subclass whose static helpers forward to BatchUtil; applyBlendTo lets an instance
 * run applyBlend on itself.
 */
package org.albedor.core.graphics.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.d;

public class BatchHelper
        extends SpriteBatch
{
    public static void multiplyAlpha(com.badlogic.gdx.graphics.g2d.b batch, float alpha)
    {
        BatchUtil.multiplyAlpha(batch, alpha);
    }

    public static void applyBlend(com.badlogic.gdx.graphics.g2d.b batch, d viewport)
    {
        BatchUtil.applyBlend(batch, viewport);
    }

    public void applyBlendTo(d viewport)
    {
        applyBlend(this, viewport);
    }
}
