// Stand-in for libGDX's Android Preferences: puts are collected and written to SharedPreferences
// on flush; gets read what is stored.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

class AndroidPreferences implements Preferences {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    @Override
    public Preferences a(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public Preferences a(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    @Override
    public Preferences a(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public void a() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    @Override
    public boolean a(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public int b(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public String b(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean b(String key) {
        return preferences.contains(key);
    }
}
