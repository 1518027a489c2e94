/*
 * Pairs an Animation of n frames with its own elapsed time: advance adds to it, currentFrame and
 * isFinished pass it to inherited methods, and reset sets it to zero. copy and clone build a new
 * instance from c(), a() and b() that starts at time zero, not at the source's time. dispose
 * passes a() to TextureRegionHelper.disposeAll.
 */
package org.albedor.core.graphics.render;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.Disposable;

public class TimedAnimation
        extends Animation<n>
        implements Disposable
{
    /**
     * Elapsed time in whatever unit advance receives; it is never clamped or wrapped.
     */
    protected float time;

    public TimedAnimation(float frameDuration, n[] keyFrames, com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode)
    {
        super(frameDuration, keyFrames);
        a(playMode);
        reset();
    }

    public TimedAnimation(Animation<n> animation)
    {
        // Only c() and a() are taken from the source, and time then starts at zero.
        super(animation.c(), animation.a());

        reset();
    }

    public static TimedAnimation fromAnimation(Animation<n> animation)
    {
        return new TimedAnimation(animation.c(), animation.a(), animation.b());
    }

    public static void disposeFrames(Animation<n> animation)
    {
        TextureRegionHelper.disposeAll(animation.a());
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    public float getTime()
    {
        return time;
    }

    public void setTime(float time)
    {
        this.time = time;
    }

    @Override
    public void dispose()
    {
        disposeFrames(this);
    }

    public void reset()
    {
        setTime(0.0F);
    }

    public void advance(float delta)
    {
        setTime(getTime() + delta);
    }

    public n currentFrame()
    {
        return a(getTime());
    }

    public boolean isFinished()
    {
        return c(getTime());
    }

    public TimedAnimation copy()
    {
        return fromAnimation(this);
    }
}
