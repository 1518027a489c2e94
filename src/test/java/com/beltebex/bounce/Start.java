/*
 * Prints a text report of what the running app shows. main runs the nested Run test through
 * JUnitCore, so the launcher starts inside the Robolectric environment. Run starts the activity,
 * moves the looper clock forward by the -Dseconds property, and prints describe's report. The
 * report lists the frame count, the screen class and each view in the layout. On the splash screen
 * it adds the fade values and the title; on the play screen it adds the phase and then, through a
 * recursive walk of the stage layers, every on-screen button and label.
 */
package com.beltebex.bounce;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.beltebex.bounce.assets.GameAssets;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.screens.SplashScreen;

import org.app.game.ui.scene.widget.text.font.FontLabel;
import org.app.game.ui.scene.widget.text.glyph.label.GlyphLabel;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command: runs the launcher under Robolectric on an 800x480 landscape screen for
 * some seconds of frames (-Dseconds=N, default 5), then prints what the screen shows.
 */
public class Start {
    public static void main(String[] args) {
        // The launcher needs the Robolectric runner's setup, so the test is run by class and not
        // by calling start directly.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed, so a script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public static class Run {
        @Test
        public void start() {
            AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
            // Long.getLong reads the system property "seconds" and falls back to 5 when it is
            // absent. The looper clock then moves forward that far without any real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
            System.out.println(describe(launcher));
        }
    }

    static String describe(AndroidLauncher launcher) {
        StringBuilder out = new StringBuilder();
        out.append("Frames rendered: ").append(g.b.getFrameId()).append('\n');
        out.append("Screen: ").append(launcher.getGame().getScreen() == null ? "none"
                : launcher.getGame().getScreen().getClass().getSimpleName()).append('\n');
        // The layout holds the game view and, when present, the banner. Each child is reported
        // with its size and visibility.
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // The banner is found by identity against the ad manager's view; every other child is
            // labelled game view.
            out.append("View: ").append(view == launcher.getAdManager().getBannerAd() ? "banner" : "game view")
                    .append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                    .append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
            if (view == launcher.getAdManager().getBannerAd()) {
                // A banner with any child view counts as having an ad loaded.
                out.append(((ViewGroup) view).getChildCount() > 0 ? ", ad loaded" : ", no ad");
            }
            out.append('\n');
        }
        Screen screen = launcher.getGame().getScreen();
        // Screens other than these two add nothing past the header lines.
        if (screen instanceof SplashScreen) {
            SplashScreen splash = (SplashScreen) screen;
            out.append(String.format("Splash: logo alpha %.2f, label alpha %.2f, title %s alpha %.2f%n",
                    splash.getLogoTop().A().a, splash.getLogoBottom().A().a, splash.getTitle().getText(),
                    splash.getTitle().A().a));
        } else if (screen instanceof PlayScreen) {
            PlayScreen play = (PlayScreen) screen;
            GameScreen overlay = play.getOverlay();
            out.append("Phase: ").append(play.getState()).append('\n');
            // In the PLAY phase only the play layer is walked. In the other phases the ground,
            // intro, episode and menu layers are walked in that order, so their output appears in
            // that order.
            Stage[] layers = play.getState() == GamePhase.PLAY ? new Stage[] {overlay.getPlayLayer()}
                    : new Stage[] {overlay.getGroundLayer(), overlay.getIntroLayer(), overlay.getEpisodeLayer(), overlay.getMenuLayer()};
            for (Stage layer : layers) {
                describe(layer.getRoot(), launcher.getGame().getLevelManager(), out);
            }
        }
        return out.toString();
    }

    /** Lists the visible buttons (by skin style) and labels whose centre is on screen. */
    private static void describe(Actor actor, GameAssets assets, StringBuilder out) {
        // When k() is false the actor and its whole subtree are left out of the report.
        if (!actor.k()) {
            return;
        }
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.o() / 2, actor.p() / 2));
        Camera camera = actor.f().getCamera();
        // The test uses strict bounds, so a middle exactly on an edge counts as off screen. For
        // example, with camera.a.a 400 and viewportWidth 800, x must be between 0 and 800
        // exclusive.
        boolean onScreen = Math.abs(centre.x - camera.a.a) < camera.viewportWidth / 2
                && Math.abs(centre.y - camera.a.b) < camera.viewportHeight / 2;
        // Actors that are neither buttons nor labels get null text and print nothing, but their
        // children are still walked.
        String text = actor instanceof Button ? "Button " + styleName((Button) actor, assets)
                : actor instanceof FontLabel ? "Label " + ((FontLabel) actor).getText()
                : actor instanceof GlyphLabel ? "Label " + ((GlyphLabel) actor).getText() : null;
        if (onScreen && text != null) {
            out.append("  ").append(text).append(actor.j() == Touchable.enabled ? "" : " (not touchable)").append('\n');
        }
        // Children are walked even when the group itself is off screen or has no text, because a
        // child can sit on screen when its parent's middle does not.
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                describe(child, assets, out);
            }
        }
    }

    private static String styleName(Button button, GameAssets assets) {
        // The skin JSON for the current resolution is read as text, and every quoted key followed
        // by an opening brace is taken as a candidate name. Keys that are not button styles are
        // dropped by the has check.
        Matcher names = Pattern.compile("\"(\\w+)\": \\{").matcher(new FileHandle("MyGraphic/MySkin/MyResolution"
                + assets.resolution + "/skin.json").readString());
        while (names.find()) {
            if (assets.skin.has(names.group(1), Button.ButtonStyle.class)
                    && assets.skin.get(names.group(1), Button.ButtonStyle.class) == button.getStyle()) {
                return names.group(1);
            }
        }
        // "?" means no skin entry holds this button's style object.
        return "?";
    }
}
