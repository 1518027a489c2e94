/*
 * Checks the launcher's platform hooks with Robolectric's ShadowActivity, which records started
 * activities and delivers their results. The first test signs in, plays level 1, and checks the
 * banner visibility in each state, the interstitial start and the leaderboard score after the
 * portal. The second checks that a score or leaderboard request while signed out first starts
 * sign-in, and that the rate button opens the market page.
 */
package com.beltebex.bounce;

import static com.beltebex.bounce.ScreensTest.idle;
import static com.beltebex.bounce.ScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltebex.bounce.screen.GamePhase;
import com.beltebex.bounce.screen.GameScreen;
import com.beltebex.bounce.screens.PlayScreen;
import com.beltebex.bounce.world2.WorldController;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlatformTest {

    @Test
    public void bannerHidesInPlayAndAFinishedLevelShowsTheInterstitialAndSubmitsTheTotal() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ShadowActivity activity = shadowOf(launcher);
        launcher.signIn();
        // Returning RESULT_OK for the sign-in request completes the sign-in before play, so the
        // later score submission reaches the leaderboard.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Clearing the recorded starts means the next started activity checked later can only be
        // one launched by the level end.
        activity.clearNextStartedActivities();
        idle(5000);
        AdView banner = launcher.getAdManager().getBannerAd();
        PlayScreen play = (PlayScreen) launcher.getGame().getScreen();
        GameScreen overlay = play.getOverlay();
        touch(launcher, overlay.getIntroLayer().getWhiteBar());
        idle(2000);
        touch(launcher, overlay.getEpisodeLayer().getEpisodeList().getItems().a(0).getBackground());
        idle(2000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        touch(launcher, overlay.getMenuLayer().getLevelGrid().getLevelButtons().a(0).getLevelButton());
        idle(2000);
        assertEquals(GamePhase.PLAY, play.getState());
        // The banner is shown in the menus and gone while a level is in the PLAY state.
        assertEquals(View.GONE, banner.getVisibility());

        // The ball takes the portal: the level ends with its lives left.
        assertNull(activity.getNextStartedActivity());
        WorldController level = play.getLevel();
        level.getPortal().activate(level.getBall());
        idle(500);
        // The level end starts the interstitial ad's activity.
        assertEquals(InterstitialAd.AD_ACTIVITY, activity.getNextStartedActivity().getComponent().getClassName());
        int total = launcher.getGame().getProgress().getScores().getTotalScore();
        assertTrue("the level's best score counts", total > 0);
        // The total score submitted equals the store's total, which includes this level's best
        // score.
        assertEquals(total, launcher.getLeaderboards().getPlayerScore(AndroidLauncher.LEADERBOARD_ID));

        idle(2000);
        // The result panel's menu button returns to level select, and the banner shows again.
        touch(launcher, overlay.getPlayLayer().getStarPanel().getMenuButton());
        idle(2000);
        assertEquals(GamePhase.LEVEL, play.getState());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void leaderboardSignsInFirstAndRateOpensTheStorePage() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(5000);
        ShadowActivity activity = shadowOf(launcher);
        GameScreen overlay = ((PlayScreen) launcher.getGame().getScreen()).getOverlay();
        launcher.submitScore(500);
        // While signed out the submission is dropped, and the leaderboard reports -1.
        assertEquals("signed out: nothing sent", -1, launcher.getLeaderboards().getPlayerScore(AndroidLauncher.LEADERBOARD_ID));
        touch(launcher, overlay.getIntroLayer().getLeaderboardButton());
        ShadowActivity.IntentForResult signIn = activity.getNextStartedActivityForResult();
        // The leaderboard button first starts sign-in for a result under SIGN_IN_REQUEST.
        assertEquals(AndroidLauncher.SIGN_IN_REQUEST, signIn.requestCode);
        activity.receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertTrue(launcher.isSignedIn());
        touch(launcher, overlay.getIntroLayer().getLeaderboardButton());
        // Once signed in, the same button opens the leaderboard screen.
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, activity.getNextStartedActivity().getAction());

        touch(launcher, overlay.getIntroLayer().getRateButton());
        Intent rate = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent views the market details page of this app's own package.
        assertEquals("market://details?id=" + launcher.getPackageName(), rate.getDataString());
    }
}
