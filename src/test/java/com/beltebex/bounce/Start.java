package com.beltebex.bounce;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.g;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The README's start command: runs the launcher under Robolectric on an 800x480 landscape screen for
 * some seconds of frames (-Dseconds=N, default 5), then prints what the screen shows.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public static class Run {
        @Test
        public void start() {
            AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
            System.out.println(describe(launcher));
        }
    }

    static String describe(AndroidLauncher launcher) {
        StringBuilder out = new StringBuilder();
        out.append("Frames rendered: ").append(g.b.getFrameId()).append('\n');
        out.append("Screen: ").append(launcher.getGame().getScreen() == null ? "none"
                : launcher.getGame().getScreen().getClass().getSimpleName()).append('\n');
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            out.append("View: ").append(view == launcher.getAdManager().getBannerAd() ? "banner" : "game view")
                    .append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                    .append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
            if (view == launcher.getAdManager().getBannerAd()) {
                out.append(((ViewGroup) view).getChildCount() > 0 ? ", ad loaded" : ", no ad");
            }
            out.append('\n');
        }
        return out.toString();
    }
}
