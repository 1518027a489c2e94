/*
 * An abstract class that only holds static helpers taking any batch of type b.
 */
package org.albedor.core.graphics.render;

import com.badlogic.gdx.utils.viewport.d;

public abstract class BatchUtil
        implements com.badlogic.gdx.graphics.g2d.b
{
    public static void multiplyAlpha(com.badlogic.gdx.graphics.g2d.b batch, float alpha)
    {
        // Keeps r, g and b from c() and scales only its a, so alpha 0.5 on an a of 0.8 gives 0.4.
        batch.a(batch.c().r, batch.c().g, batch.c().b, batch.c().a * alpha);
    }

    public static void applyBlend(com.badlogic.gdx.graphics.g2d.b batch, d viewport)
    {
        viewport.a();
        batch.a(viewport.b().f);
        batch.a();
    }
}
