package org.albedor.core.resource;

import com.badlogic.gdx.audio.Sound;

/**
 * Wraps another Sound and forwards play() and dispose() to whatever delegate is current when they are
 * called.
 */
public class DelegatingResource
        implements Sound
{
    protected Sound delegate;
    protected boolean ownsDelegate;

    public DelegatingResource(Sound delegate)
    {
        // The delegate is stored as given, so a null one fails only when play() or dispose() runs.
        setDelegate(delegate);
        setOwnsDelegate(false);
    }

    // Forwards to the wrapped instance.
    @Override
    public long play()
    {
        return getDelegate().play();
    }

    public void setDelegate(Sound delegate)
    {
        this.delegate = delegate;
    }

    public void setOwnsDelegate(boolean ownsDelegate)
    {
        this.ownsDelegate = ownsDelegate;
    }

    public Sound getDelegate()
    {
        return delegate;
    }

    @Override
    public void dispose()
    {
        getDelegate().dispose();
    }
}
