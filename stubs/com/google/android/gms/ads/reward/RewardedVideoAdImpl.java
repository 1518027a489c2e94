// Stand-in for AdMob's rewarded video, without an ad server: a load needs a connected network; a
// shown video is watched to the end: opened, started, rewarded (one "reward"), completed, closed.
// Callbacks come on the main Looper.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.ads.consent.Network;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAdImpl implements RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAdImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        Network.post(() -> {
            if (Network.isConnected(context)) {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            } else if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        RewardItem item = new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        };
        // All five callbacks are queued at once, so the reward comes with no video time passing.
        Network.post(listener::onRewardedVideoAdOpened);
        Network.post(listener::onRewardedVideoStarted);
        Network.post(() -> listener.onRewarded(item));
        Network.post(listener::onRewardedVideoCompleted);
        Network.post(listener::onRewardedVideoAdClosed);
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void destroy(Context context) {
        loaded = false;
    }
}
