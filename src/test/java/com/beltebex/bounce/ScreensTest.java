/*
 * Tests the app end to end under Robolectric on an 800x480 landscape screen. The activity is
 * started, and then time is moved forward by idling the main looper. The test checks the splash
 * screen, then the move to PlayScreen in its INTRO phase, then a touch on the intro's white bar
 * that leads on to the EPISODE phase. touch and centre turn an actor's middle into a touch event
 * on the game view, so the test goes through the same input path a finger would.
 */
package com.beltebex.bounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.beltebex.bounce.episode.EpisodeStage;
import com.beltebex.bounce.intro.IntroStage;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ScreensTest {

    @Test
    public void splashLoadsTheAssetsThenTheMainMenuLeadsOnToTheEpisodeScreen() {
        // setup() takes the activity through create, start, resume and visible, so the game view
        // exists and frames can be posted before the first idle.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // By 800 ms the three splash actors must have their A().a at exactly 1.
        idle(800);
        SplashScreen splash = (SplashScreen) launcher.getGame().getScreen();
        assertEquals(1, splash.getLogoTop().A().a, 0);
        assertEquals(1, splash.getLogoBottom().A().a, 0);
        assertEquals(1, splash.getTitle().A().a, 0);

        // The level manager is the GameAssets that Start.describe passes on, and its isEnabled
        // turns true once loadRegions has run, so this shows loading finished before the switch.
        idle(4000);
        PlayScreen play = (PlayScreen) launcher.getGame().getScreen();
        assertTrue(launcher.getGame().getLevelManager().isEnabled());
        assertEquals(GamePhase.INTRO, play.getState());
        assertEquals(0, play.getOverlay().getGroundLayer().getGround().n(), 0);
        IntroStage menu = play.getOverlay().getIntroLayer();
        for (Actor button : new Actor[] {menu.getWhiteBar(), menu.getLeaderboardButton(), menu.getRateButton()}) {
            assertSame(Touchable.enabled, button.j());
            // All three intro buttons must share one x position, taken from c() of the intro
            // viewport, to within 0.01.
            assertEquals(menu.getViewport().c() - 209, button.m(), 0.01f);
        }

        touch(launcher, menu.getWhiteBar());
        idle(2000);
        assertEquals(GamePhase.EPISODE, play.getState());
        // After the touch and two seconds, the intro root must sit at minus c() of its viewport.
        assertEquals(-menu.getViewport().c(), menu.getRoot().m(), 0.01f);
        EpisodeStage episodes = play.getOverlay().getEpisodeLayer();
        assertSame(Touchable.enabled, episodes.getBeginButton().j());
        Vector2 back = centre(episodes.getBeginButton());
        // The begin button's middle must lie strictly inside 0..c() and 0..d() of the episode
        // viewport.
        assertTrue(back.x > 0 && back.x < episodes.getViewport().c() && back.y > 0 && back.y < episodes.getViewport().d());
    }

    static void idle(long millis) {
        // The looper is paused, so this advances its clock by the given time and runs everything
        // posted up to then, frames included, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches the middle of the actor on the game view, down then up a frame later. */
    static void touch(AndroidLauncher launcher, Actor actor) {
        // The middle is found in stage coordinates and then mapped through the stage's camera to
        // view pixels.
        Vector2 point = centre(actor);
        Camera camera = actor.f().getCamera();
        // The content view's first child is the layout holding the game view (and the banner), and
        // the game view is that layout's first child.
        View view = ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The point's offset from camera.a's a plus half the viewport is scaled by view width over
        // viewport width. For example, with camera.a.a 400, viewportWidth 800 and a view 800 wide,
        // x 400 maps to pixel 400.
        float x = (point.x - camera.a.a + camera.viewportWidth / 2) * view.getWidth() / camera.viewportWidth;
        // The y axis is flipped because Android view y runs down from the top while stage y runs
        // up.
        float y = view.getHeight() - (point.y - camera.a.b + camera.viewportHeight / 2) * view.getHeight() / camera.viewportHeight;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling between the events lets frames run, so the down is handled before the up arrives;
        // the idle after the up lets it take effect before the caller checks anything.
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
    }

    static Vector2 centre(Actor actor) {
        // Takes half of o() and half of p() in the actor's own coordinates and converts that point
        // to stage coordinates.
        return actor.localToStageCoordinates(new Vector2(actor.o() / 2, actor.p() / 2));
    }
}
