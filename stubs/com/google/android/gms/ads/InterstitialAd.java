// Stand-in for AdMob's InterstitialAd, without an ad server: a load needs a connected network;
// a shown ad starts its full-screen AdActivity, opens and is closed by the user at once.
// Callbacks come on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

import com.google.ads.consent.Network;

public class InterstitialAd {
    public static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";
    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The unit id is ignored here; the real InterstitialAd throws on loadAd when no unit id is
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Network.post(() -> {
            if (Network.isConnected(context)) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        context.startActivity(new Intent().setClassName(context, AD_ACTIVITY));
        Network.post(listener::onAdOpened);
        Network.post(listener::onAdClosed);
    }
}
