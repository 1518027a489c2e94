/*
 * Draws a texture region over a target actor using the target's transform, tinted by this actor's
 * color, and lets touch input on the target animate that color. A ClickListener added to the
 * target reuses one ColorTween on this actor: a press tweens toward startColor over startScale,
 * and a release tweens back to endColor over endScale. While a press is active, which fadingIn
 * records, exit and enter repeat those two tweens when Gdx.input.c() is true. The listener sits on
 * the target, but the tween and the drawing belong to this actor, so this actor has to be on the
 * stage for either to happen.
 */
package org.ui.effect.hover;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import org.albedor.core.graphics.render.BatchHelper;
import org.albedor.core.graphics.render.TextureRegionHelper;
import org.a.a.scene.widget.ColorTween;

public class HoverImage extends Actor implements Disposable
{
    protected Actor target;
    protected TextureRegion region;
    /**
     * Duration of the tween toward startColor on press; endScale is the duration of the release
     * tween toward endColor.
     */
    protected float startScale;
    protected float endScale;
    protected Color startColor;
    protected Color endColor;
    protected ColorTween tween;
    /**
     * True from touchDown until touchUp; enter and exit change nothing while it is false.
     */
    protected boolean fadingIn;
    /**
     * Scratch color holding the batch color across draw().
     */
    protected Color tint;

    public HoverImage (Actor target, TextureRegion region, float startScale, float endScale, Color startColor, Color endColor)
    {
        this.setTarget(target);
        this.setRegion(region);

        this.setStartScale(startScale);
        this.setEndScale(endScale);
        this.setStartColor(startColor);
        this.setEndColor(endColor);
        // Built but not attached; the first touchDown attaches it.
        this.setTween(new ColorTween(this.getStartColor(), this.getStartScale()));
        this.setFadingIn(false);
        this.setTint(new Color());

        this.addHoverListener();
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

    public void addHoverListener ()
    {
        // The overlay rests at endColor until the first press.
        this.setColor(this.getEndColor());

        // Input on the target drives the tween that runs on this overlay
        this.getTarget().addListener(new ClickListener()
        {
            @Override
            public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor)
            {
                super.enter(event, x, y, pointer, fromActor);

                // When Gdx.input.c() is false, entering changes nothing, whatever the press state.
                if (!Gdx.input.c())
                {
                    return;
                }

                // Trace: a press tweens toward startColor, dragging out tweens toward endColor,
                // and dragging back in lands here and tweens toward startColor again; release then
                // ends at endColor.
                if (HoverImage.this.isFadingIn())
                {
                    HoverImage.this.removeAction(HoverImage.this.getTween());

                    HoverImage.this.getTween().restart();
                    HoverImage.this.getTween().setDuration(HoverImage.this.getStartScale());
                    HoverImage.this.getTween().setColor(HoverImage.this.getStartColor());

                    HoverImage.this.addAction(HoverImage.this.getTween());
                }
            }

            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
            {
                // The superclass result is ignored; always returning true keeps this listener
                // receiving the touchUp for this press.
                super.touchDown(event, x, y, pointer, button);

                HoverImage.this.setFadingIn(true);
                // Detach before restarting so the one tween instance is never attached twice, for
                // example when a press interrupts an unfinished release tween.
                HoverImage.this.removeAction(HoverImage.this.getTween());

                HoverImage.this.getTween().restart();
                HoverImage.this.getTween().setDuration(HoverImage.this.getStartScale());
                HoverImage.this.getTween().setColor(HoverImage.this.getStartColor());

                HoverImage.this.addAction(HoverImage.this.getTween());
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);

                // Clearing the press state makes later enter and exit calls do nothing until the
                // next touchDown.
                HoverImage.this.setFadingIn(false);
                HoverImage.this.removeAction(HoverImage.this.getTween());

                HoverImage.this.getTween().restart();
                HoverImage.this.getTween().setDuration(HoverImage.this.getEndScale());
                HoverImage.this.getTween().setColor(HoverImage.this.getEndColor());

                HoverImage.this.addAction(HoverImage.this.getTween());
            }

            @Override
            public void exit (InputEvent event, float x, float y, int pointer, Actor fromActor)
            {
                super.exit(event, x, y, pointer, fromActor);

                if (!Gdx.input.c())
                {
                    return;
                }

                // Leaving during a press fades toward endColor but keeps fadingIn set, so
                // re-entering can bring back startColor.
                if (HoverImage.this.isFadingIn())
                {
                    HoverImage.this.removeAction(HoverImage.this.getTween());

                    HoverImage.this.getTween().restart();
                    HoverImage.this.getTween().setDuration(HoverImage.this.getEndScale());
                    HoverImage.this.getTween().setColor(HoverImage.this.getEndColor());

                    HoverImage.this.addAction(HoverImage.this.getTween());
                }
            }
        });
    }

    @Override
    public void draw (Batch batch, float alpha)
    {
        super.draw(batch, alpha);

        this.getTint().set(batch.getColor());

        batch.setColor(this.getColor());
        BatchHelper.multiplyAlpha(batch, alpha);

        // Geometry comes from the target, so this actor's own bounds don't affect where the region
        // is drawn.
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

        // Hand the batch back with the color it had before this overlay drew.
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
        // Disposing passes only the region to TextureRegionHelper.disposeRegion; the target is
        // untouched.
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
