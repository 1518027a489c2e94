package com.beltebex.bounce;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.consent.DebugGeography;

import org.a.b.ads.AdManager;

/**
 * The launcher activity: builds the game and the AdManager, which lays out the game view and the
 * banner. The ad ids are placeholders.
 */
public class AndroidLauncher extends AndroidApplication {
    static final String PUBLISHER_ID = "pub-0000000000000000";
    static final String PRIVACY_POLICY_URL = "https://localhost/privacy";
    static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
    static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";
    static final String TEST_DEVICE_ID = "TEST_DEVICE";

    protected BounceGame game;
    protected AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        game = new BounceGame();
        adManager = new AdManager(this, game, config, PUBLISHER_ID, PRIVACY_POLICY_URL,
                DebugGeography.DEBUG_GEOGRAPHY_DISABLED, APP_ID, BANNER_AD_UNIT_ID,
                INTERSTITIAL_AD_UNIT_ID, REWARDED_AD_UNIT_ID, TEST_DEVICE_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

    @Override
    protected void onPause() {
        adManager.pauseAds();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adManager.destroyAds();
        super.onDestroy();
    }

    public BounceGame getGame() {
        return game;
    }

    public AdManager getAdManager() {
        return adManager;
    }
}
