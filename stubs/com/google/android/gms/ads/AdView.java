// Stand-in for AdMob's banner AdView, without an ad server: a load needs a connected network and
// then shows a placeholder ad (a text view); results come on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.consent.Network;

public class AdView extends FrameLayout {
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are ignored here; the real AdView throws on loadAd unless both are set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Network.post(() -> {
            if (Network.isConnected(getContext())) {
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.LTGRAY);
                addView(ad);
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
