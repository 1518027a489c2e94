/*
 * Plays episode 1 levels through the launcher by sending multi-touch MotionEvents to the game view
 * and stepping the looper. toLevel sets the launcher, play screen, result layer and ball fields,
 * which the helpers read. press maps an actor's stage centre to view pixels and adds a finger.
 * release lifts the most recently added finger, and down tracks how many fingers are down. until
 * advances time in 50 ms steps until a condition on the ball holds, and the assertions then read
 * the HUD, the score store and the sound play counts.
 */
package com.beltebex.bounce;

import static com.beltebex.bounce.ScreensTest.centre;
import static com.beltebex.bounce.ScreensTest.idle;
import static com.beltebex.bounce.ScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.beltebex.bounce.assets.GameAssets;
import com.beltebex.bounce.controls.ControlPad;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.hud.GameHud;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.brironor.world.box2d.properties.Size;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Level 1 (Easy) played through the launcher with the on-screen pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayTest {
    /**
     * Slot 0 is the first finger and slot 1 the second. down is the number of slots currently in
     * use.
     */
    private final MotionEvent.PointerCoords[] fingers = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    private int down;
    private AndroidLauncher launcher;
    private PlayScreen play;
    private LevelResultStage layer;
    private Ball ball;

    @Test
    public void padRollsAndJumpsTheBallThroughRingsPickupsAThornAndOutOfThePortal() {
        toLevel(0);
        GameHud hud = layer.getHudPanel();
        ControlPad pad = layer.getScorePanel();
        // The right button stays held for the rest of the test. Later presses add a second finger
        // on top of it.
        press(pad.getRightButton());
        until(() -> ball.getSession().getRingsTaken() == 1);
        // x() is in the same pixel units as the HUD layout, so 150 means the ball has rolled past
        // its starting area.
        assertTrue(x() > 150);
        assertEquals("0000500", hud.getScoreLabel().getText());
        assertTrue(hud.getRings().a(0).k());
        assertFalse(hud.getRings().a(1).k());
        // Through the big ring and the checkpoint to the extra life.
        until(() -> ball.getPlayerState().getLives() == 4);
        assertEquals("X4", hud.getMultiplierLabel().getText());
        assertEquals("0002500", hud.getScoreLabel().getText());
        // The spikes pop it; it comes back at the checkpoint.
        until(() -> ball.getRotation().isVisible());
        assertEquals("X3", hud.getMultiplierLabel().getText());
        until(() -> !ball.getRotation().isVisible());
        // After the pop the ball reappears at the checkpoint, at x 368 within 1.
        assertEquals(368, x(), 1);
        until(() -> x() > 430);
        // While right is still held, up goes down as the second finger, and releasing it after 50
        // ms makes one jump.
        press(pad.getUpButton());
        idle(50);
        release();
        idle(100);
        assertTrue(y() > 140);
        // Over the spikes and the water, through the inflater and the jump power into the open portal.
        until(() -> ball.getRotation().isPaused());
        assertSame(Size.Big, ball.getPlayerState().getForm());
        assertEquals("0006500", hud.getScoreLabel().getText());
        // The jump power's time left shows in the bar; the camera followed the ball to the level's end.
        assertTrue(hud.getLifeFill().o() > 0);
        // The camera value read through b() passing 12 shows that the camera moved toward the
        // level's end.
        assertTrue(play.getCamera().b().a.a > 12);
        idle(2000);
        assertTrue(layer.getStarPanel().k());
        assertEquals(2, launcher.getGame().getProgress().getScores().getCurrentStatus());
        GameAssets assets = launcher.getGame().getLevelManager();
        // a() counts the plays: menu clicks; one pop; rings, checkpoint, life and portal; the power.
        assertTrue(assets.buttonSound.play() > 2);
        assertEquals(2, assets.characterPopSound.play());
        assertEquals(6, assets.pickupItemSound.play());
        assertEquals(2, assets.pickupObstacleSound.play());
    }

    @Test
    public void losingTheLastLifeFailsTheLevelAndNoSoundPlaysWhenSoundIsOff() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyBouncePreferenceSettings", 0).edit()
                .putBoolean("SoundEnabled", false).commit();
        toLevel(0);
        press(layer.getScorePanel().getRightButton());
        // With right held the whole way, the ball loses every life and the level fails.
        until(() -> ball.getRotation().isPaused());
        assertEquals(0, ball.getPlayerState().getLives());
        assertEquals("X0", layer.getHudPanel().getMultiplierLabel().getText());
        idle(2000);
        assertFalse(layer.getStarPanel().k());
        // Which panel appears depends on whether a rewarded ad is ready.
        assertTrue(layer.getTimerPanel().k() || layer.getBonusPanel().k());
        assertEquals(0, launcher.getGame().getProgress().getScores().getCurrentStatus());
        assertEquals(1, launcher.getGame().getLevelManager().characterPopSound.play());
    }

    @Test
    public void inLevelTwoTheSpikeHangingUnderThePlatformPopsTheBallRollingBeneathIt() {
        // As saved once level 1 is done: level 2 opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyBouncePreferenceLevel", 0).edit()
                .putInt("Status_0_1_0", 2).putInt("Status_0_2_0", 0).commit();
        toLevel(1);
        assertEquals("MyLevel/MyEpisode1/MyLevel2_Easy.tmx", launcher.getGame().getProgress().getScores().getCurrentPath());
        press(layer.getScorePanel().getRightButton());
        until(() -> ball.getRotation().isVisible());
        assertEquals("X2", layer.getHudPanel().getMultiplierLabel().getText());
        // The pop happens below the platform, at x < 448 and y < 128.
        assertTrue(x() < 448 && y() < 128);
    }

    @Test
    public void aKeyPressActsOnceInAFrameThatRunsTwoSteps() {
        toLevel(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running one task and zeroing the accumulator lets the next frame run a known number of
        // steps.
        looper.runToNextTask();
        play.setAccumulator(0);
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P));
        // The next frame comes 40 ms after the last one: two fixed steps of 1/60 s.
        ShadowSystemClock.advanceBy(Duration.ofMillis(40));
        looper.idle();
        assertTrue(play.isPaused());
    }

    /** Main menu Play, episode 1, the level at the index. */
    private void toLevel(int index) {
        // Each test starts from a new launcher, and the fields below are refreshed for it.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(5000);
        play = (PlayScreen) launcher.getGame().getScreen();
        touch(launcher, play.getOverlay().getIntroLayer().getWhiteBar());
        idle(2000);
        touch(launcher, play.getOverlay().getEpisodeLayer().getEpisodeList().getItems().a(0).getBackground());
        idle(2000);
        touch(launcher, play.getOverlay().getMenuLayer().getLevelGrid().getLevelButtons().a(index).getLevelButton());
        idle(2000);
        layer = play.getOverlay().getPlayLayer();
        ball = play.getLevel().getBall();
    }

    private float x() {
        // The body's position read through d() is scaled by 80 to get the pixel values the tests
        // compare against.
        return ball.getPhysicsBody().getBody().d().x * 80;
    }

    private float y() {
        return ball.getPhysicsBody().getBody().d().y * 80;
    }

    private static void until(BooleanSupplier done) {
        // At most 400 rounds of 50 ms, which is 20 s of game time, before the final assertion
        // fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Puts one more finger down on the actor and keeps it there. */
    private void press(Actor actor) {
        Vector2 point = centre(actor);
        Camera camera = actor.f().getCamera();
        View view = view();
        // The formula treats camera.a's two fields as the camera centre. It shifts the point to
        // the view's left edge and scales it from viewport units to view pixels. For example, x
        // 100 with centre 400, viewport 800 and a view 800 px wide gives 100 px.
        fingers[down].x = (point.x - camera.a.a + camera.viewportWidth / 2) * view.getWidth() / camera.viewportWidth;
        // Android y grows downward, so the stage y is flipped against the view height.
        fingers[down].y = view.getHeight()
                - (point.y - camera.a.b + camera.viewportHeight / 2) * view.getHeight() / camera.viewportHeight;
        // The first finger sends ACTION_DOWN. The second sends ACTION_POINTER_DOWN with pointer
        // index 1 shifted into the action.
        send(++down == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** Lifts the last finger put down. */
    private void release() {
        // Only the last finger is lifted. A second finger sends POINTER_UP for index 1, and a lone
        // finger sends ACTION_UP. down is decremented after the event, so the event still reports
        // the finger being lifted.
        send(down == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        down--;
    }

    private void send(int action) {
        long time = SystemClock.uptimeMillis();
        // The event carries down pointers with ids 0 and 1, so only the first down entries of
        // fingers are sent.
        view().dispatchTouchEvent(MotionEvent.obtain(time, time, action, down, new int[] {0, 1}, fingers, 0, 1, 1, 0, 0, 0, 0));
    }

    private View view() {
        // The first child of the content layout is the game's container, and its first child is
        // the view that receives the touches.
        return ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }
}
