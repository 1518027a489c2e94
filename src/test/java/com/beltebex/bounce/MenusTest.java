/*
 * Walks the menus by touching actors on the stage, starting from an empty store or from
 * SharedPreferences written before the launcher starts. toEpisodes builds the launcher and sets
 * the launcher and play fields. toLevelSelect and touchOnScreen build on those fields, so each
 * test has to start with one of the two. touchOnScreen first checks that the touch would really
 * reach the actor, then sends it through the shared touch helper. back sends a key press and waits
 * for the resulting transition.
 */
package com.beltebex.bounce;

import static com.beltebex.bounce.ScreensTest.centre;
import static com.beltebex.bounce.ScreensTest.idle;
import static com.beltebex.bounce.ScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.beltebex.bounce.episode.EpisodeButton;
import com.beltebex.bounce.episode.EpisodeStage;
import com.beltebex.bounce.levelselect.LevelButton;
import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screens.PlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Main menu -> episodes -> level select -> a level, and BACK, on fresh and on saved progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenusTest {
    /**
     * Set by toEpisodes for each test, and read by touchOnScreen, back and the assertions.
     */
    private AndroidLauncher launcher;
    private PlayScreen play;

    @Test
    public void freshProgressOpensOnlyEpisodeOneAndLevelOneWhichStartsPlay() {
        Array<LevelButton> levels = toLevelSelect();
        Array<EpisodeButton> episodes = play.getOverlay().getEpisodeLayer().getEpisodeList().getItems();
        assertFalse(episodes.a(0).getLockIcon().k());
        assertTrue(episodes.a(1).getLockIcon().k());
        assertEquals("COMING SOON", episodes.a(2).getTitle().getText());
        assertTrue(episodes.a(2).getLockIcon().k());
        assertFalse(levels.a(0).getLock().k());
        assertTrue(levels.a(1).getLock().k());

        // Touching the locked level 2 leaves the level-select state unchanged.
        touchOnScreen(levels.a(1).getLevelButton());
        idle(1000);
        assertEquals(GamePhase.LEVEL, play.getState());

        touchOnScreen(levels.a(0).getLevelButton());
        idle(1000);
        assertEquals(GamePhase.PLAY, play.getState());
        // Level 1 of episode 1 loads the Easy map of that episode.
        assertEquals("MyLevel/MyEpisode1/MyLevel1_Easy.tmx", launcher.getGame().getProgress().getScores().getCurrentPath());
        assertTrue(play.getWorld().getWorldWidth() > 0);
    }

    @Test
    public void savedProgressShowsTwoStarsOnLevelOneOpensLevelTwoAndBackStepsOut() {
        // As the game saves it once level 1 is done with 2 stars: level 1 at 2, level 2 opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyBouncePreferenceLevel", 0).edit()
                .putInt("Status_0_1_0", 2).putInt("Status_0_2_0", 0).commit();
        Array<LevelButton> levels = toLevelSelect();
        assertFalse(levels.a(0).getLock().k());
        assertTrue(levels.a(0).getTopStar2().k());
        assertFalse(levels.a(0).getTopStar3().k());
        assertFalse(levels.a(1).getLock().k());
        assertFalse(levels.a(1).getTopStar1().k());
        // A tile reused for another level shows that level's number.
        levels.a(0).configure(0, 2, true, 0);
        assertEquals("2", levels.a(0).getLevelLabel().getText());

        // Each BACK steps out one menu: level select goes to episodes, then to intro, and BACK at
        // the intro finishes the activity.
        back();
        assertEquals(GamePhase.EPISODE, play.getState());
        back();
        assertEquals(GamePhase.INTRO, play.getState());
        back();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void buttonsBesideTheEpisodeTilesAndUnderTheLevelGridTakeTheirTouches() {
        EpisodeStage episodes = toEpisodes();
        // Stage buttons 3 and 4 are touched, and the episode state is kept afterwards.
        touchOnScreen(episodes.getStageButton3());
        touchOnScreen(episodes.getStageButton4());
        idle(2000);
        assertEquals(GamePhase.EPISODE, play.getState());
        // After stage button 2 is touched, episode 2's lock icon is hidden.
        touchOnScreen(episodes.getStageButton2());
        assertFalse(episodes.getEpisodeList().getItems().a(1).getLockIcon().k());

        touchOnScreen(episodes.getEpisodeList().getItems().a(0).getBackground());
        idle(2000);
        // The Medium button keeps level select open and switches the score store to mode 1.
        touchOnScreen(play.getOverlay().getMenuLayer().getDifficultyPanel().getMediumButton());
        idle(1000);
        assertEquals(GamePhase.LEVEL, play.getState());
        assertEquals(1, launcher.getGame().getProgress().getScores().currentLayer());
    }

    /** Main menu Play: the episode layer. */
    private EpisodeStage toEpisodes() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(5000);
        play = (PlayScreen) launcher.getGame().getScreen();
        touchOnScreen(play.getOverlay().getIntroLayer().getWhiteBar());
        idle(2000);
        assertEquals(GamePhase.EPISODE, play.getState());
        return play.getOverlay().getEpisodeLayer();
    }

    private Array<LevelButton> toLevelSelect() {
        touchOnScreen(toEpisodes().getEpisodeList().getItems().a(0).getBackground());
        idle(2000);
        assertEquals(GamePhase.LEVEL, play.getState());
        return play.getOverlay().getMenuLayer().getLevelGrid().getLevelButtons();
    }

    /** Touches the actor's centre, which must lie on the screen and take the touch itself. */
    private void touchOnScreen(Actor actor) {
        // The centre has to lie inside the bounds read through f(). The hit test, limited to
        // touchable actors, has to land on the actor or one of its descendants, so that no other
        // actor covers it.
        Vector2 point = centre(actor);
        assertTrue(point.x > 0 && point.x < actor.f().g().c() && point.y > 0 && point.y < actor.f().g().d());
        Actor hit = actor.f().hit(point.x, point.y, true);
        assertTrue(hit == actor || hit.isDescendantOf(actor));
        touch(launcher, actor);
    }

    private void back() {
        // The 50 ms gap separates the key down from the key up. The 2 s afterwards lets the menu
        // transition finish.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(2000);
    }
}
