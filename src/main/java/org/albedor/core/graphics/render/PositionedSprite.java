/*
 * Sizes this sprite from a region divided by a scale, centers it on a point and hands it to a
 * batch. Both place methods run the same steps and differ only in where the center comes from.
 */
package org.albedor.core.graphics.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.o;
import org.albedor.core.math.scale.VectorScale;
import org.albedor.core.math.layout.AlignmentUtil;

public class PositionedSprite
        extends Sprite
{
    // Sizes the sprite to the scaled region, centers it on the given point and draws it.
    public void placeSprite(n region, com.badlogic.gdx.graphics.g2d.b batch, float x, float y, float scale)
    {
        a(region);
        // An s() of 64 at scale 2 gives 32; a scale of 0 makes the size infinite.
        positionX(VectorScale.divide(region.s(), scale));
        positionY(VectorScale.divide(region.t(), scale));
        // Placement reads e() and f(), so it must come after the sizing steps above.
        a(AlignmentUtil.leftFromCenter(x, e()));
        b(AlignmentUtil.bottomFromCenter(y, f()));

        a();
        a(batch);
    }

    /**
     * Same steps as placeSprite, with the center taken from position's d and e fields.
     */
    public void placeSpriteAt(n region, com.badlogic.gdx.graphics.g2d.b batch, o position, float scale)
    {
        a(region);
        positionX(VectorScale.divide(region.s(), scale));
        positionY(VectorScale.divide(region.t(), scale));
        a(AlignmentUtil.leftFromCenter(position.d, e()));
        b(AlignmentUtil.bottomFromCenter(position.e, f()));

        a();
        a(batch);
    }

    public void positionX(float x)
    {
        a(x, f());
    }

    public void positionY(float y)
    {
        a(e(), y);
    }
}
