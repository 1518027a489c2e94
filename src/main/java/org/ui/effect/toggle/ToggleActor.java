/*
 * Animates a target actor's own color under touch instead of drawing anything. A ClickListener on
 * the target reuses one ColorTween attached to the target itself. A press tweens toward startColor
 * over startScale, and a release tweens back over endScale to tint, the color the target had at
 * construction. While a press is active, which fadingIn records, exit and enter repeat those two
 * tweens when Gdx.input.c() is true. Since the tween runs on the target, the effect plays whether
 * or not this actor is on the stage.
 */
package org.ui.effect.toggle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.a.a.scene.widget.ColorTween;

public class ToggleActor extends Actor
{
    protected Actor target;
    /**
     * Duration of the press tween toward startColor; endScale is the duration of the release tween
     * back to tint.
     */
    protected float startScale;
    protected float endScale;
    protected Color startColor;
    protected ColorTween tween;
    /**
     * True from touchDown until touchUp; enter and exit act only while it is set.
     */
    protected boolean fadingIn;
    /**
     * A copy, so if other code later changes the target's color, release still tweens back to the
     * value from construction time.
     */
    protected Color tint;

    public ToggleActor (Actor target, float startScale, float endScale, Color startColor)
    {
        this.setTarget(target);

        this.setStartScale(startScale);
        this.setEndScale(endScale);
        this.setStartColor(startColor);
        // Prepared but not attached; the first touchDown attaches it to the target.
        this.setTween(new ColorTween(this.getStartColor(), this.getStartScale()));
        this.setFadingIn(false);
        // The target's original color, restored on release
        this.setTint(new Color(target.getColor()));

        this.addTouchListener();
    }

    public Actor getTarget ()
    {
        return this.target;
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

    public void addTouchListener ()
    {
        this.getTarget().addListener(new ClickListener()
        {
            @Override
            public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor)
            {
                super.enter(event, x, y, pointer, fromActor);

                // When Gdx.input.c() is false, entering changes nothing.
                if (!Gdx.input.c())
                {
                    return;
                }

                // Trace: a press tweens the target toward startColor, dragging out tweens back
                // toward tint, and dragging back in reaches here and tweens toward startColor
                // again.
                if (ToggleActor.this.isFadingIn())
                {
                    // The tween lives in the target's action list, so removal and attachment go
                    // through the target.
                    ToggleActor.this.getTarget().removeAction(ToggleActor.this.getTween());

                    ToggleActor.this.getTween().restart();
                    ToggleActor.this.getTween().setDuration(ToggleActor.this.getStartScale());
                    ToggleActor.this.getTween().setColor(ToggleActor.this.getStartColor());

                    ToggleActor.this.getTarget().addAction(ToggleActor.this.getTween());
                }
            }

            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button)
            {
                // Returning true regardless of the superclass result keeps this listener receiving
                // the matching touchUp.
                super.touchDown(event, x, y, pointer, button);

                ToggleActor.this.setFadingIn(true);
                ToggleActor.this.getTarget().removeAction(ToggleActor.this.getTween());

                ToggleActor.this.getTween().restart();
                ToggleActor.this.getTween().setDuration(ToggleActor.this.getStartScale());
                ToggleActor.this.getTween().setColor(ToggleActor.this.getStartColor());

                ToggleActor.this.getTarget().addAction(ToggleActor.this.getTween());
                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);

                ToggleActor.this.setFadingIn(false);
                ToggleActor.this.getTarget().removeAction(ToggleActor.this.getTween());

                ToggleActor.this.getTween().restart();
                ToggleActor.this.getTween().setDuration(ToggleActor.this.getEndScale());
                // Example: a target built white, with startColor red, turns toward red on press
                // and back toward white here.
                ToggleActor.this.getTween().setColor(ToggleActor.this.getTint());

                ToggleActor.this.getTarget().addAction(ToggleActor.this.getTween());
            }

            @Override
            public void exit (InputEvent event, float x, float y, int pointer, Actor fromActor)
            {
                super.exit(event, x, y, pointer, fromActor);

                if (!Gdx.input.c())
                {
                    return;
                }

                // Fades back toward tint but leaves fadingIn set, so re-entering before release
                // restores startColor.
                if (ToggleActor.this.isFadingIn())
                {
                    ToggleActor.this.getTarget().removeAction(ToggleActor.this.getTween());

                    ToggleActor.this.getTween().restart();
                    ToggleActor.this.getTween().setDuration(ToggleActor.this.getEndScale());
                    ToggleActor.this.getTween().setColor(ToggleActor.this.getTint());

                    ToggleActor.this.getTarget().addAction(ToggleActor.this.getTween());
                }
            }
        });
    }

    public void setTween (ColorTween tween)
    {
        this.tween = tween;
    }

    public void setStartColor (Color startColor)
    {
        this.startColor = startColor;
    }

    public void setTint (Color tint)
    {
        this.tint = tint;
    }

    public void setTarget (Actor target)
    {
        this.target = target;
    }

    public void setFadingIn (boolean fadingIn)
    {
        this.fadingIn = fadingIn;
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
