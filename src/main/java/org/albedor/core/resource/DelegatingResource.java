package org.albedor.core.resource;

import com.badlogic.gdx.b.b;

/**
 * Wraps another b and forwards a() and dispose() to whatever delegate is current when they are
 * called.
 */
public class DelegatingResource
        implements b
{
    protected b delegate;
    protected boolean ownsDelegate;

    public DelegatingResource(b delegate)
    {
        // The delegate is stored as given, so a null one fails only when a() or dispose() runs.
        setDelegate(delegate);
        setOwnsDelegate(false);
    }

    // Forwards to the wrapped instance.
    @Override
    public long a()
    {
        return getDelegate().a();
    }

    public void setDelegate(b delegate)
    {
        this.delegate = delegate;
    }

    public void setOwnsDelegate(boolean ownsDelegate)
    {
        this.ownsDelegate = ownsDelegate;
    }

    public b getDelegate()
    {
        return delegate;
    }

    @Override
    public void dispose()
    {
        getDelegate().dispose();
    }
}
