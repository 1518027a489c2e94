/*
 * Keeps Preferences values in one HashMap. install() assigns a single app object to both g.a and
 * Gdx.app; that object's a(name) returns a MemoryPreferences for each name, so code that reads
 * preferences through either global reaches these maps. A test keeps the returned map to inspect
 * the stores, and calling install again replaces both globals with new, empty stores.
 */
package org.obverel.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Test double: Preferences held in a map, reached through Gdx.app (g.a) as the game reaches them.
 */
public class MemoryPreferences implements Preferences {
    /**
     * The map is public so a test can read or seed values directly. Ints, Strings and booleans
     * share it by key, so writing one key with two types keeps only the last value.
     */
    public final Map<String, Object> values = new HashMap<>();

    /** Sets g.a to an app whose preferences live in memory, one store per name; returns the stores. */
    public static Map<String, MemoryPreferences> install() {
        Map<String, MemoryPreferences> stores = new HashMap<>();
        g.a = new a_2() {
            // Within one install, the same name always returns the same store.
            public Preferences a(String name) { return stores.computeIfAbsent(name, n -> new MemoryPreferences()); }
            // Log messages are discarded.
            public void a(String tag, String message) { }
            public Object a() { return null; }
            // Both type queries report Desktop.
            public a c() { return a.Desktop; }
            public void d() { }
            public ApplicationType getType() { return ApplicationType.Desktop; }
        };
        Gdx.app = g.a;
        return stores;
    }

    public Preferences a(String key, int value) { values.put(key, value); return this; }
    public Preferences a(String key, String value) { values.put(key, value); return this; }
    public Preferences a(String key, boolean value) { values.put(key, value); return this; }
    public void a() { }
    /**
     * A missing key reads false; a key that holds a non-Boolean value throws ClassCastException at
     * the cast.
     */
    public boolean a(String key) { return (Boolean) values.getOrDefault(key, false); }
    /**
     * A missing key returns the default; a value of another type throws ClassCastException at the
     * cast.
     */
    public int b(String key, int defaultValue) { return (Integer) values.getOrDefault(key, defaultValue); }
    public String b(String key, String defaultValue) { return (String) values.getOrDefault(key, defaultValue); }
    public boolean b(String key) { return values.containsKey(key); }
}
