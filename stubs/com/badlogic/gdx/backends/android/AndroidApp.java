// Stand-in for libGDX's Android Application object: type Android, the listener, exit (finishes the
// Activity), preferences over SharedPreferences and logging to Logcat.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Preferences;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.a_2;

class AndroidApp implements a_2 {
    private final Activity activity;
    private final ApplicationListener listener;

    AndroidApp(Activity activity, ApplicationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Object a() {
        return listener;
    }

    @Override
    public a c() {
        return a.Android;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public void d() {
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public Preferences a(String name) {
        return new AndroidPreferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Always logs at info level, unlike libGDX's Android backend, which drops messages while its
     * log level is below info.
     */
    @Override
    public void a(String tag, String message) {
        Log.i(tag, message);
    }
}
