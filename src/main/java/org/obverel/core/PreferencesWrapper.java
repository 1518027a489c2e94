/*
 * Forwards every Preferences call to a delegate taken from GlUtils.a.a(name) at construction. It
 * adds helpers that write one value and then call a() on the delegate at once, and if-absent
 * variants that write only when b(key) is false. Each method reads the delegate through
 * getDelegate(), so setDelegate or an overriding getDelegate redirects all of them.
 */
package org.obverel.core;

import com.badlogic.gdx.Preferences;

public class PreferencesWrapper implements Preferences {
    protected Preferences delegate;

    public PreferencesWrapper(String name) {
        // The constructor calls the overridable setDelegate, so a subclass override runs before
        // that subclass's own fields are initialised.
        setDelegate(GlUtils.a.a(name));
    }

    @Override
    public Preferences a(String key, int val) {
        return getDelegate().a(key, val);
    }

    @Override
    public Preferences a(String key, String val) {
        return getDelegate().a(key, val);
    }

    @Override
    public Preferences a(String key, boolean val) {
        return getDelegate().a(key, val);
    }

    @Override
    public void a() {
        getDelegate().a();
    }

    public Preferences getDelegate() {
        return delegate;
    }

    public void setDelegate(Preferences delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(String key) {
        return getDelegate().a(key);
    }

    @Override
    public int b(String key, int defaultValue) {
        return getDelegate().b(key, defaultValue);
    }

    @Override
    public String b(String key, String defaultValue) {
        return getDelegate().b(key, defaultValue);
    }

    /**
     * The write comes before a(), so if the write throws, a() is not reached.
     */
    public void putBooleanAndFlush(String key, boolean val) {
        getDelegate().a(key, val);
        getDelegate().a();
    }

    @Override
    public boolean b(String key) {
        return getDelegate().b(key);
    }

    public void putIntegerAndFlush(String key, int val) {
        getDelegate().a(key, val);
        getDelegate().a();
    }

    public void putStringAndFlush(String key, String val) {
        getDelegate().a(key, val);
        getDelegate().a();
    }

    /**
     * The same test the if-absent helpers use. The result is whatever the delegate's b(key)
     * returns.
     */
    public boolean hasKey(String key) {
        return getDelegate().b(key);
    }

    /**
     * Returns true only when the key was absent and has now been written. An existing key keeps
     * its stored value, even when it differs from val.
     */
    public boolean putBooleanIfAbsent(String key, boolean val) {
        if (!hasKey(key)) {
            putBooleanAndFlush(key, val);
            return true;
        }
        return false;
    }

    public boolean putStringIfAbsent(String key, String val) {
        if (!hasKey(key)) {
            putStringAndFlush(key, val);
            return true;
        }
        return false;
    }
}
