// Stand-in for libGDX's Application under its obfuscated name a_2: a() getApplicationListener,
// c() getType, d() exit, a(name) getPreferences, a(tag, message) log.
package com.badlogic.gdx;

public interface a_2 extends Application {
    enum a {
        Android, Desktop
    }

    Object a();

    a c();

    void d();

    Preferences a(String name);

    void a(String tag, String message);

    @Override
    default void log(String tag, String message) {
        a(tag, message);
    }
}
