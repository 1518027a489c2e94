/*
 * Android activity that hosts the libGDX game and answers the game's platform calls by forwarding
 * them to an AdManager, a confirm dialog, a leaderboard client or a sign-in intent. onCreate must
 * run first: it builds the game, then the AdManager from that game and the configuration, then the
 * sign-in pieces and the only listener that sets signedIn. The lifecycle callbacks pass pause,
 * resume and destroy on to the AdManager. A main-thread Handler drives a repeating tick that,
 * while running, calls onUpdate and so refreshes consent once per interval.
 */
package com.beltebex.bounce;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.a.b.ads.AdManager;
import org.a.b.ads.RewardListener;
import org.app.client.ui.dialog.ConfirmCallback;
import org.app.client.ui.dialog.ConfirmDialog;
import org.app.client.ui.result.ActivityResultHandler;
import org.app.client.ui.result.ResultListener;
import org.app.client.ui.screen.MainScreen;

/**
 * The launcher activity: builds the game and the AdManager, which lays out the game view and the
 * banner, and serves as the game's platform. Sign-in results (request code 140) go through the
 * ActivityResultHandler. The ad and leaderboard ids are placeholders.
 */
public class AndroidLauncher extends AndroidApplication implements MainScreen {
    static final String PUBLISHER_ID = "pub-0000000000000000";
    static final String PRIVACY_POLICY_URL = "https://localhost/privacy";
    static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
    static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";
    static final String TEST_DEVICE_ID = "TEST_DEVICE";
    static final String LEADERBOARD_ID = "leaderboard-0000000000";
    /**
     * signIn passes this code when it starts the activity, but onActivityResult does not check it,
     * so every result, whatever its code, reaches resultHandler.
     */
    static final int SIGN_IN_REQUEST = 140;

    protected BounceGame game;
    protected AdManager adManager;
    /**
     * Bound to the main looper, so tick, onUpdate and refresh all run on the UI thread, whichever
     * thread calls start.
     */
    private final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * One Runnable is kept for the activity's life, so removeCallbacks(tick) in stop matches
     * exactly what start and tick posted; a fresh method reference for each post would not be
     * removed.
     */
    private final Runnable tick = this::tick;
    private long interval = 1000;
    private boolean running;
    /**
     * Starts false and changes only through the ResultListener, so submitScore sends nothing and
     * showLeaderboard starts sign-in until a confirm result arrives.
     */
    private boolean signedIn;
    private GoogleSignInClient signInClient;
    private LeaderboardsClient leaderboards;
    private ActivityResultHandler resultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new BounceGame(this);
        // The AdManager constructor takes its ids by position and they are all Strings, so
        // swapping two of these arguments still compiles but hands each parameter the wrong value;
        // keep the order publisher, policy, geography, app, banner, interstitial, rewarded, test
        // device.
        adManager = new AdManager(this, game, config, PUBLISHER_ID, PRIVACY_POLICY_URL,
                DebugGeography.DEBUG_GEOGRAPHY_DISABLED, APP_ID, BANNER_AD_UNIT_ID,
                INTERSTITIAL_AD_UNIT_ID, REWARDED_AD_UNIT_ID, TEST_DEVICE_ID);
        signInClient = new GoogleSignInClient();
        leaderboards = new LeaderboardsClient();
        resultHandler = new ActivityResultHandler(null, null, this);
        // Confirm marks the player signed in and cancel marks them signed out; a later result
        // overrides an earlier one.
        resultHandler.setListener(new ResultListener() {
            @Override
            public void onConfirm() {
                signedIn = true;
            }

            @Override
            public void onCancel() {
                signedIn = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

    @Override
    protected void onPause() {
        // Ads pause before the superclass pauses, mirroring onResume, which resumes ads only after
        // super.onResume().
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public void setRewardListener(RewardListener rewardListener) {
        adManager.setRewardListener(rewardListener);
    }

    @Override
    public void showBanner() {
        adManager.showBanner();
    }

    @Override
    public void hideBanner() {
        adManager.hideBanner();
    }

    @Override
    public void showInterstitial() {
        adManager.showInterstitial();
    }

    @Override
    public void showRewardedVideo() {
        adManager.showRewardedVideo();
    }

    @Override
    public boolean isRewardedReady() {
        return adManager.isRewardedReady();
    }

    @Override
    public void showConfirmDialog(String title, String message, String positive, String negative, ConfirmCallback cb) {
        ConfirmDialog.show(this, title, message, positive, negative, cb);
    }

    /** Asks for consent again while it has not completed, which also retries the ads. */
    @Override
    public void refresh() {
        adManager.consentManager.refreshConsent();
    }

    @Override
    public void onUpdate() {
        // Each tick calls this, so while the ticker runs consent is refreshed once per interval.
        refresh();
    }

    @Override
    public void start() {
        // Calling start twice posts only once: the second call sees running and returns, so there
        // is never more than one tick chain.
        if (!running) {
            running = true;
            ticker.postDelayed(tick, interval);
        }
    }

    @Override
    public void stop() {
        running = false;
        // Both steps are needed: removeCallbacks drops the pending tick, and running set to false
        // makes tick decline to repost if one still runs.
        ticker.removeCallbacks(tick);
    }

    @Override
    public void setInterval(long ms) {
        // The new value applies from the next post: with a 1000 ms tick pending, setInterval(250)
        // lets the waiting tick fire after its 1000 ms, then every 250 ms after that.
        interval = ms;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void tick() {
        if (running) {
            onUpdate();
            ticker.postDelayed(tick, interval);
        }
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    /** Submits the total score to the leaderboard; signed out, nothing is sent. */
    @Override
    public void submitScore(long score) {
        if (signedIn) {
            leaderboards.submitScore(LEADERBOARD_ID, score);
        }
    }

    /** Starts the sign-in flow; its result comes back through the ActivityResultHandler. */
    public void signIn() {
        startActivityForResult(signInClient.getSignInIntent(), SIGN_IN_REQUEST);
    }

    /** Shows the leaderboard; signed out, it starts signing in instead. */
    @Override
    public void showLeaderboard() {
        if (signedIn) {
            startActivity(leaderboards.getLeaderboardIntent(LEADERBOARD_ID));
        } else {
            signIn();
        }
    }

    /** Opens the game's page in the store, where the player rates it. */
    @Override
    public void rateGame() {
        // The URI is built from getPackageName(), so it follows the installed application id
        // rather than a fixed string.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public BounceGame getGame() {
        return game;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public LeaderboardsClient getLeaderboards() {
        return leaderboards;
    }
}
