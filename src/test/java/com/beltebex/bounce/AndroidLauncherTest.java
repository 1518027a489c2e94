/*
 * Starts the launcher activity under Robolectric and advances the main looper's clock to run the
 * game loop and the ad setup. The first test checks the view layout, the frame rate, a single
 * create pass, and that consent followed by loading fills all three ad kinds. The other two tests
 * change the shadow ConnectivityManager's active network and send a connectivity broadcast. They
 * check that ads wait for Wi-Fi and that the banner hides on a mobile network.
 */
package com.beltebex.bounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.g;
import com.google.android.gms.ads.AdView;

import org.a.b.ads.AdManager;
import org.albedor.core.graphics.render.BatchHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * At mdpi one dp is one pixel, so the 800 dp width becomes the 800 px game view width asserted
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AndroidLauncherTest {

    @Test
    public void launcherStartsTheGameAndLoadsAdsOnceConsentIsIn() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // idleFor moves the looper clock forward and runs every task due in that time, including
        // the frame callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        AdManager ads = launcher.getAdManager();
        // The layout holds the game view at index 0 and the banner at index 1.
        assertEquals(2, layout.getChildCount());
        assertSame(ads.getBannerAd(), layout.getChildAt(1));
        assertEquals(800, layout.getChildAt(0).getWidth());

        BatchHelper batch = launcher.getGame().getModel();
        assertNotNull("create ran", batch);
        long frames = g.b.getFrameId();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The delta argument of 1 accepts 61 to 63 frames for one second of idle time.
        assertEquals(62, g.b.getFrameId() - frames, 1);
        // The same model instance after many frames shows that create did not run again.
        assertSame("create ran once", batch, launcher.getGame().getModel());

        // No stored consent and an unknown location: the form was shown and chose non-personalised.
        assertTrue(ads.consentManager.consentUpdated);
        assertFalse(ads.consentManager.personalizedAds);
        // The banner gains one child view once an ad has loaded into it.
        assertEquals(1, ads.getBannerAd().getChildCount());
        assertTrue(ads.getInterstitialAd().isLoaded());
        assertTrue(ads.isRewardedReady());
    }

    @Test
    public void failedConsentUpdateLoadsNothingUntilWifiComes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state, so the consent update fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdView banner = launcher.getAdManager().getBannerAd();
        assertFalse(launcher.getAdManager().consentManager.consentUpdated);
        assertEquals(0, banner.getChildCount());
        assertFalse(launcher.getAdManager().getInterstitialAd().isLoaded());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast lets the launcher react to the new network. The following second of idle
        // time runs the consent update and the ad loads it starts.
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(launcher.getAdManager().consentManager.consentUpdated);
        assertEquals(1, banner.getChildCount());
        assertTrue(launcher.getAdManager().getInterstitialAd().isLoaded());
    }

    @Test
    public void otherNetworkThanWifiHidesTheBanner() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdView banner = launcher.getAdManager().getBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle() runs only the tasks already due, without moving the clock, which is enough for
        // the visibility change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
