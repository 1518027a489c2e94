/*
 * Drives the play layer's dialogs through real touches and key events on a Robolectric launcher.
 * play walks the menus to episode 1, level 1, and returns the result stage whose panels the
 * assertions read. finish and pop change the ball's counters and let the game's own rules end or
 * fail the level. Almost every step is followed by idle time so that transitions and dialog
 * animations complete before state is read. The score store's Preferences delegate is swapped for
 * a counting proxy to check whether saves happen.
 */
package com.beltebex.bounce;

import static com.beltebex.bounce.ScreensTest.idle;
import static com.beltebex.bounce.ScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Preferences;
import com.beltebex.bounce.game.objects.ball.Ball;
import com.beltebex.bounce.physics.state.BodyState;
import com.beltebex.bounce.preferences.ScoreStore;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.ui.levelresult.LevelResultStage;
import com.beltebex.bounce.ui.pause.PauseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DialogsTest {

    /**
     * Covers the HUD pause button, the Resume button and BACK, which both pause and resume, as
     * well as activity pause/resume, both answers of the restart confirmation, and a sound setting
     * that outlives the activity.
     */
    @Test
    public void pauseResumeRestartAndSoundOffThroughARestartOfTheApp() {
        ActivityController<AndroidLauncher> app = Robolectric.buildActivity(AndroidLauncher.class).setup();
        LevelResultStage layer = play(app.get());
        PauseDialog pause = layer.getFxPanel();
        touch(app.get(), layer.getHudPanel().getPlayPauseButton());
        assertPaused(layer, true);
        touch(app.get(), pause.getResumeButton());
        assertPaused(layer, false);
        back(app.get());
        assertPaused(layer, true);
        back(app.get());
        assertPaused(layer, false);
        // An activity pause followed by a resume leaves the game paused rather than running.
        app.pause().resume();
        assertPaused(layer, true);

        Ball ball = screen(app.get()).getLevel().getBall();
        touch(app.get(), pause.getRestartButton());
        // Declining the restart keeps the same ball and the paused state.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertPaused(layer, true);
        assertSame(ball, screen(app.get()).getLevel().getBall());
        touch(app.get(), pause.getRestartButton());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertPaused(layer, false);
        // Confirming the restart resumes play with a new ball object.
        assertNotSame(ball, screen(app.get()).getLevel().getBall());

        touch(app.get(), layer.getHudPanel().getPlayPauseButton());
        assertPaused(layer, true);
        touch(app.get(), pause.getSoundButton());
        assertFalse(app.get().getGame().getProgress().getSound().isSoundEnabled());
        // The activity is fully destroyed, so the second launcher has to read the sound setting
        // back from storage.
        app.pause().stop().destroy();
        AndroidLauncher again = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(5000);
        assertFalse(again.getGame().getProgress().getSound().isSoundEnabled());
        assertTrue(screen(again).getOverlay().getPlayLayer().getFxPanel().getSoundButton().L());
    }

    @Test
    public void finishedLevelsAreSavedNextLoadsTheNextAndTheLastEndsTheGame() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        LevelResultStage layer = play(launcher);
        ScoreStore scores = launcher.getGame().getProgress().getScores();
        // Levels 1 to 4 are episode 1 and 2 (rows 0, 1), levels 1 and 2 (columns) each, mode 0.
        for (int level = 1; level <= 4; level++) {
            // The label alternates between LEVEL1 and LEVEL2. Level 3 gives 2 - 3 % 2 = 1.
            assertEquals("LEVEL" + (2 - level % 2), layer.getFxPanel().getLevelLabel().getText());
            finish(launcher);
            assertTrue(layer.getStarPanel().k());
            assertEquals(4000, layer.getStarPanel().getCounter().getCount());
            assertEquals(3, layer.getStarPanel().getLevelInfo().getStarCount());
            // getStatusOf takes (row, column, mode). Level 3 maps to ((3 - 1) / 2, 2 - 1, 0) = (1,
            // 1, 0).
            assertEquals(3, scores.getStatusOf((level - 1) / 2, 2 - level % 2, 0));
            assertEquals(4000, scores.getCurrentScore());
            touch(launcher, layer.getStarPanel().getNextButton());
            idle(2000);
            if (level < 4) {
                // The next level becomes opened with status 0. After level 1 that is (0, 2, 0),
                // after level 2 it is (1, 1, 0), and after level 3 it is (1, 2, 0).
                assertEquals(0, scores.getStatusOf(level / 2, 1 + level % 2, 0));
                assertEquals(GamePhase.PLAY, screen(launcher).getState());
            }
        }
        // After the fourth level, Next shows the button panel instead of another level, and its OK
        // button leads back to level select.
        assertTrue(layer.getButtonPanel().k());
        touch(launcher, layer.getButtonPanel().getOkButton());
        idle(2000);
        assertEquals(GamePhase.LEVEL, screen(launcher).getState());
    }

    @Test
    public void aFailOffersTheRewardedAdWhileOneIsReadyElseTheFailedDialog() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        LevelResultStage layer = play(launcher);
        // With the default network, a rewarded ad is ready once play has begun. This readiness
        // decides which panel a fail shows.
        assertTrue(launcher.isRewardedReady());
        pop(launcher);
        // Cancelling the timer panel falls back to the bonus panel, whose Retry restarts with a
        // new ball.
        touch(launcher, layer.getTimerPanel().getCancelButton());
        idle(1000);
        assertTrue(layer.getBonusPanel().k());
        Ball ball = screen(launcher).getLevel().getBall();
        touch(launcher, layer.getBonusPanel().getRetryButton());
        idle(2000);
        assertNotSame(ball, screen(launcher).getLevel().getBall());

        pop(launcher);
        assertTrue(layer.getTimerPanel().k());
        // No network: the next rewarded video fails to load once this one is watched.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Yes watches the ad and revives the ball. It returns with three lives, unpaused, with the
        // play button shown and the timer panel closed.
        touch(launcher, layer.getTimerPanel().getYesButton());
        idle(1000);
        ball = screen(launcher).getLevel().getBall();
        assertEquals(3, ball.getPlayerState().getLives());
        assertFalse(ball.getRotation().isPaused());
        assertTrue(layer.getHudPanel().getPlayPauseButton().k());
        assertFalse(layer.getTimerPanel().k());

        // No rewarded ad is ready on this third fail, so the bonus panel appears instead of the
        // timer panel.
        pop(launcher);
        assertFalse(layer.getTimerPanel().k());
        assertTrue(layer.getBonusPanel().k());
    }

    @Test
    public void starsOnlyRiseTheBestScoreOnlyInModeZeroAndNothingIsSavedWithoutAChange() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ScoreStore scores = launcher.getGame().getProgress().getScores();
        LevelResultStage layer = play(launcher);
        // A stored best of 3 stars and score 9999 is set up so that the coming finish scores below
        // both.
        scores.setCurrentStatus(3);
        scores.setCurrentScore(9999);
        scores.advance();
        int[] writes = {0};
        Preferences preferences = scores.getDelegate();
        // The proxy forwards every call and counts those made without arguments (args is null).
        // Among Preferences methods these include flush and clear.
        scores.setDelegate((Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(), new Class<?>[] {Preferences.class},
                (proxy, method, args) -> {
                    writes[0] += args == null ? 1 : 0;
                    return method.invoke(preferences, args);
                }));
        // One lost life makes the finish worth 2 stars.
        screen(launcher).getLevel().getBall().getSession().countLifeLost();
        finish(launcher);
        assertEquals(2, layer.getStarPanel().getLevelInfo().getStarCount());
        assertEquals(3, scores.getCurrentStatus());
        assertEquals(9999, scores.getCurrentScore());
        // Status and score stay at the higher stored values, and no argument-free call was made,
        // so nothing was saved.
        assertEquals(0, writes[0]);

        // selectLayer(1) switches to mode 1. There the finish raises the status to 3 but the score
        // stays at 0.
        scores.selectLayer(1);
        touch(launcher, layer.getStarPanel().getRetryButton());
        idle(2000);
        finish(launcher);
        assertEquals(3, scores.getCurrentStatus());
        assertEquals(0, scores.getCurrentScore());
        assertTrue(writes[0] > 0);
    }

    /**
     * Walks from the intro through episode 1 to level 1. The idle times let each menu transition
     * and the level load finish before the next touch.
     */
    private static LevelResultStage play(AndroidLauncher launcher) {
        idle(5000);
        GameScreen overlay = screen(launcher).getOverlay();
        touch(launcher, overlay.getIntroLayer().getWhiteBar());
        idle(2000);
        touch(launcher, overlay.getEpisodeLayer().getEpisodeList().getItems().a(0).getBackground());
        idle(2000);
        touch(launcher, overlay.getMenuLayer().getLevelGrid().getLevelButtons().a(0).getLevelButton());
        idle(3000);
        return overlay.getPlayLayer();
    }

    private static PlayScreen screen(AndroidLauncher launcher) {
        return (PlayScreen) launcher.getGame().getScreen();
    }

    /**
     * Waits for the pause animation, then checks the dialog state against the visibility of the
     * Resume and play/pause buttons. It also checks that the Resume button's point at local y 32,
     * in stage coordinates, stays below the viewport's d() value.
     */
    private static void assertPaused(LevelResultStage layer, boolean paused) {
        idle(1000);
        assertEquals(paused, layer.getFxPanel().isPaused());
        assertEquals(paused, layer.getFxPanel().getResumeButton().k());
        assertTrue(layer.getFxPanel().getResumeButton().localToStageCoordinates(new Vector2(0, 32)).y < layer.getViewport().d());
        assertEquals(!paused, layer.getHudPanel().getPlayPauseButton().k());
    }

    private static void back(AndroidLauncher launcher) {
        // Both the down and the up events are sent, as a real BACK key press would send them.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void answer(int button) {
        // The short idle lets the confirmation dialog appear before the latest AlertDialog is
        // fetched.
        idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(2000);
    }

    /** Every power-up and bomb taken, then the portal's rule ends the level as left through it. */
    private static void finish(AndroidLauncher launcher) {
        PlayScreen screen = screen(launcher);
        BodyState counts = screen.getLevel().getBall().getSession();
        // Making the taken counts equal the placed counts stands for collecting every power-up and
        // bomb before the portal's rule runs.
        counts.setLivesTaken(counts.getLivesPlaced());
        counts.setCheckpointsTaken(counts.getCheckpointsPlaced());
        screen.getLevel().getPortal().applyTo(screen.getLevel().getBall());
        idle(3000);
    }

    /** A hazard's rule pops the ball on its last life. */
    private static void pop(AndroidLauncher launcher) {
        Ball ball = screen(launcher).getLevel().getBall();
        // With lives at 1, the jump request is expected to run the ball into the level's hazard,
        // and the 2 s idle lets the pop take effect.
        ball.getPlayerState().setLives(1);
        ball.getSpeed().setJumpRequested(true);
        idle(2000);
    }
}
