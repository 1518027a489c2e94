/*
 * Draws a texture region over a button using the button's position, size, origin, scale and
 * rotation, tinted by this actor's own color, and animates that color when the button's O() result
 * changes. act() keeps a dimmed flag holding the last O() value it handled. When O() differs from
 * it, act() aims one shared ColorTween toward startColor over startScale or toward endColor over
 * endScale and attaches it to this actor. draw() reads the animated color and then gives the batch
 * back its previous color.
 */
package org.ui.effect.buttonpulse;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.graphics.render.TextureRegionHelper;
import org.a.a.scene.widget.ColorTween;

public class ButtonPulse extends Actor implements Disposable
{
    protected Button button;
    protected TextureRegion region;
    /**
     * Used as a duration, not a scale: it is the tween length when O() turns true, and endScale is
     * the length when O() turns back to false.
     */
    protected float startScale;
    protected float endScale;
    protected Color startColor;
    protected Color endColor;
    protected ColorTween tween;
    /**
     * Scratch color that holds the batch color across draw(); reusing it avoids allocating a Color
     * every frame.
     */
    protected Color tint;
    /**
     * Last O() value that act() handled. It starts false to match the endColor set in the
     * constructor, so a button whose O() is false on the first frame starts no tween.
     */
    protected boolean dimmed;

    public ButtonPulse (Button button, TextureRegion region, float startScale, float endScale, Color startColor, Color endColor)
    {
        this.setButton(button);
        this.setRegion(region);

        this.setStartScale(startScale);
        this.setEndScale(endScale);
        this.setStartColor(startColor);
        this.setEndColor(endColor);
        this.setTween(new ColorTween(this.getStartColor(), this.getStartScale()));
        this.setTint(new Color());

        // Starts at endColor, the enabled color, until O() on the button turns true.
        this.resetColor();
    }

    public Button getButton ()
    {
        return this.button;
    }

    public TextureRegion getRegion ()
    {
        return this.region;
    }

    public float getStartScale ()
    {
        return this.startScale;
    }

    public float getEndScale ()
    {
        return this.endScale;
    }

    public Color getStartColor ()
    {
        return this.startColor;
    }

    public Color getEndColor ()
    {
        return this.endColor;
    }

    public ColorTween getTween ()
    {
        return this.tween;
    }

    public Color getTint ()
    {
        return this.tint;
    }

    public void resetColor ()
    {
        this.setColor(this.getEndColor());
    }

    @Override
    public void act (float delta)
    {
        super.act(delta);

        // Checked on every frame, but the tween is retargeted only when O() on the button changes,
        // so a running tween advances and the actor holds it once.
        if (this.getButton().O() == this.dimmed)
        {
            return;
        }
        this.dimmed = this.getButton().O();
        // Detach before retargeting, so a tween still running toward the old color stops and the
        // same instance can be aimed at the new one.
        this.removeAction(this.getTween());

        // Example: when O() goes from false to true, dimmed becomes true and the color tweens
        // toward startColor over startScale. When O() drops back, it tweens toward endColor over
        // endScale.
        if (this.getButton().O())
        {
            this.getTween().restart();
            this.getTween().setDuration(this.getStartScale());
            this.getTween().setColor(this.getStartColor());

            this.addAction(this.getTween());
        }

        else
        {
            this.getTween().restart();
            this.getTween().setDuration(this.getEndScale());
            this.getTween().setColor(this.getEndColor());

            this.addAction(this.getTween());
        }
    }

    @Override
    public void draw (Batch batch, float alpha)
    {
        super.draw(batch, alpha);

        this.getTint().set(batch.getColor());

        batch.setColor(this.getColor());
        BatchHelper.multiplyAlpha(batch, alpha);

        // All geometry comes from the button, so this actor's own position and size don't affect
        // where the region lands.
        batch.draw(this.getRegion(),
                this.getButton().getX(),
                this.getButton().getY(),
                this.getButton().getOriginX(),
                this.getButton().getOriginY(),
                this.getButton().getWidth(),
                this.getButton().getHeight(),
                this.getButton().getScaleX(),
                this.getButton().getScaleY(),
                this.getButton().getRotation()
        );

        batch.setColor(this.getTint());
    }

    public void setButton (Button button)
    {
        this.button = button;
    }

    public void setRegion (TextureRegion region)
    {
        this.region = region;
    }

    public void setTween (ColorTween tween)
    {
        this.tween = tween;
    }

    public void setStartColor (Color startColor)
    {
        this.startColor = startColor;
    }

    public void setEndColor (Color endColor)
    {
        this.endColor = endColor;
    }

    public void setTint (Color tint)
    {
        this.tint = tint;
    }

    @Override
    public void dispose ()
    {
        TextureRegionHelper.disposeRegion(this.getRegion());
    }

    public void setStartScale (float startScale)
    {
        this.startScale = startScale;
    }

    public void setEndScale (float endScale)
    {
        this.endScale = endScale;
    }
}
