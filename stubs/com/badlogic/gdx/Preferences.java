// Stand-in for libGDX's Preferences: a(key, int) putInteger,
// a(key, String) putString, a(key, boolean) putBoolean, a() flush, a(key) getBoolean,
// b(key, int) getInteger, b(key, String) getString, b(key) contains.
package com.badlogic.gdx;

public interface Preferences {
    Preferences a(String key, int value);

    Preferences a(String key, String value);

    Preferences a(String key, boolean value);

    void a();

    boolean a(String key);

    int b(String key, int defaultValue);

    String b(String key, String defaultValue);

    boolean b(String key);
}
