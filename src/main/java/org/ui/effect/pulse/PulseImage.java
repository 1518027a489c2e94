/*
 * Draws a texture region over a target actor using the target's transform, tinted by this actor's
 * color, and loops that color between endColor and startColor. One ColorTween is reused: act()
 * waits until it reports complete, then points it at the other color with that leg's duration,
 * attaches it again and flips fadingIn. The constructor sets the color to endColor and prepares a
 * leg toward startColor without attaching it, and restart() returns to that same state. Each of
 * them therefore needs addTween() to set the loop running.
 */
package org.ui.effect.pulse;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.graphics.render.TextureRegionHelper;
import org.a.a.scene.widget.ColorTween;

public class PulseImage extends Actor implements Disposable
{
    protected Actor target;
    protected TextureRegion region;
    /**
     * Duration of each leg toward startColor; endScale is the duration of each leg back to
     * endColor.
     */
    protected float startScale;
    protected float endScale;
    protected Color startColor;
    protected Color endColor;
    protected ColorTween tween;
    /**
     * True while the current leg heads to startColor; act() reads it to choose the next leg.
     */
    protected boolean fadingIn;
    protected Color tint;

    public PulseImage (Actor target, TextureRegion region, float startScale, float endScale, Color startColor, Color endColor)
    {
        this.setTarget(target);
        this.setRegion(region);

        this.setStartScale(startScale);
        this.setEndScale(endScale);
        this.setStartColor(startColor);
        this.setEndColor(endColor);
        this.setTween(new ColorTween(this.getStartColor(), this.getStartScale()));
        // True because the prepared tween heads to startColor.
        this.setFadingIn(true);
        this.setTint(new Color());

        this.resetColor();
    }

    public Actor getTarget ()
    {
        return this.target;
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

    public boolean isFadingIn ()
    {
        return this.fadingIn;
    }

    public Color getTint ()
    {
        return this.tint;
    }

    public void resetColor ()
    {
        this.setColor(this.getEndColor());
    }

    public void addTween ()
    {
        // Nothing here detaches the tween first, so call this once after construction or
        // restart(), not while the tween is still attached.
        this.addAction(this.getTween());
    }

    public void restart ()
    {
        this.setFadingIn(true);
        // Left detached: the loop resumes only after addTween().
        this.removeAction(this.getTween());

        this.getTween().restart();
        this.getTween().setDuration(this.getStartScale());
        this.getTween().setColor(this.getStartColor());

        // Jump straight to endColor, so a restarted pulse begins from the same color as a newly
        // built one.
        this.setColor(this.getEndColor());
    }

    @Override
    public void act (float delta)
    {
        super.act(delta);

        // Once the running tween has finished, start the opposite one
        if (this.isFadingIn())
        {
            if (this.getTween().isComplete())
            {
                this.getTween().restart();
                this.getTween().setDuration(this.getEndScale());
                this.getTween().setColor(this.getEndColor());

                this.addAction(this.getTween());
                this.setFadingIn(false);
            }
        }

        else
        {
            if (this.getTween().isComplete())
            {
                this.getTween().restart();
                this.getTween().setDuration(this.getStartScale());
                this.getTween().setColor(this.getStartColor());

                this.addAction(this.getTween());
                this.setFadingIn(true);
            }
        }
    }

    @Override
    public void draw (Batch batch, float alpha)
    {
        super.draw(batch, alpha);

        // Scratch tint keeps the batch color so it can be restored after drawing.
        this.getTint().set(batch.getColor());

        batch.setColor(this.getColor());
        BatchHelper.multiplyAlpha(batch, alpha);

        // Geometry comes from the target, not from this actor.
        batch.draw(this.getRegion(),
                this.getTarget().getX(),
                this.getTarget().getY(),
                this.getTarget().getOriginX(),
                this.getTarget().getOriginY(),
                this.getTarget().getWidth(),
                this.getTarget().getHeight(),
                this.getTarget().getScaleX(),
                this.getTarget().getScaleY(),
                this.getTarget().getRotation()
        );

        batch.setColor(this.getTint());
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

    public void setTarget (Actor target)
    {
        this.target = target;
    }

    public void setFadingIn (boolean fadingIn)
    {
        this.fadingIn = fadingIn;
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
