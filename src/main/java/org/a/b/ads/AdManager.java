/*
 * Wraps an Android activity so the libgdx view and an optional AdMob banner share one layout, and
 * manages optional interstitial and rewarded video ads alongside them. A null unit id disables
 * that ad type, and every later use checks that id or a null ad object. Game-side calls only post
 * messages to Handlers built in the constructor, which show, hide or reload ads on that thread.
 * Loads wait for ConsentManager: the first requests come from its onReady callback and later ones
 * from the private load helpers, while the failure flags let a show request or a Wi‑Fi broadcast
 * retry a failed load.
 */
package org.a.b.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdManager implements AdController
{
    /**
     * Each is set by its ad type's load-failure callback and cleared by whichever path retries, so
     * a retry happens only after a recorded failure.
     */
    public boolean bannerFailed = false, interstitialFailed = false, rewardedFailed = false;
    public ConsentManager consentManager;
    public String testDeviceId;
    /**
     * True from onRewardedVideoAdLoaded until the ad closes or a load fails; isRewardedReady
     * reports this value.
     */
    public boolean rewardedLoaded;
    BroadcastReceiver connectivityReceiver;
    /**
     * Network extras attached to every ad request: a fixed G content rating, plus npa set to 1
     * when consent is non-personalized.
     */
    Bundle extras;
    String rewardedAdUnitId;
    private Activity activity;
    private AdView bannerAd;
    private Handler bannerHandler;
    private InterstitialAd interstitialAd;
    private Handler interstitialHandler;
    private RewardedVideoAd rewardedAd;
    private Handler rewardedHandler, rewardedLoadHandler;
    private RewardListener rewardListener;
    /**
     * Message codes read only by the banner handler; the interstitial and rewarded handlers ignore
     * message.what.
     */
    private final int MSG_SHOW = 1,
            MSG_HIDE = 0;

    public AdManager(AndroidApplication app, final ApplicationListener game,
                     final AndroidApplicationConfiguration config,
                     String publisherId, String privacyPolicyUrl, DebugGeography debugGeography,
                     String appId,
                     final String bannerAdUnitId,
                     final String interstitialAdUnitId,
                     final String rewardedAdUnitId,
                     String testDiviceId) {

        // onReady's requests read the parameter testDiviceId and the load helpers read this field;
        // both hold the same value.
        this.testDeviceId = testDiviceId;
        this.rewardedAdUnitId = rewardedAdUnitId;

        // The consent request starts before any ad object exists; the load helpers stay idle until
        // its callback sets consentUpdated.
        consentManager = new ConsentManager(app, publisherId, privacyPolicyUrl, debugGeography, this.testDeviceId);
        consentManager.requestConsentInfo();

        extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        // Initialize AdMob
        MobileAds.initialize(app, appId);

        // Kept for the rewarded ad's resume, pause and destroy calls and for unregistering the
        // receiver in destroyAds.
        setActivity(app);
        // Create the layout
        RelativeLayout layout = new RelativeLayout(app);

        // Hide the title bar
        app.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hide the status bar
        app.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        app.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Do the stuff that initialize() would do for you
        // Create main libgdx view, pass to layout
        layout.addView(app.initializeForView(game, config));

        if (bannerAdUnitId != null) {
            setBannerAd(new AdView(app));
            getBannerAd().setAdSize(AdSize.SMART_BANNER);
            getBannerAd().setAdUnitId(bannerAdUnitId);
            // Sends a request only if consent is already resolved; otherwise the banner's first
            // request comes from onReady.
            loadBanner();
            getBannerAd().setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    // Not retried here; the next show or hide message, or a Wi‑Fi broadcast,
                    // reloads the banner.
                    bannerFailed = true;
                }
            });
            // Added after the game view, so RelativeLayout draws the banner on top of it; with
            // WRAP_CONTENT and no alignment rules, it sits at the layout's top-left corner.
            layout.addView(getBannerAd(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        // Add it to the content view
        app.setContentView(layout);

        if (interstitialAdUnitId != null) {
            setInterstitialAd(new InterstitialAd(app));
            getInterstitialAd().setAdUnitId(interstitialAdUnitId);
            loadInterstitial();
            getInterstitialAd().setAdListener(new AdListener()
            {
                // An interstitial can be shown once per load, so closing one queues the load for
                // the next showInterstitial.
                @Override
                public void onAdClosed()
                {
                    // Preload the next interstitial
                    loadInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    interstitialFailed = true;
                }
            });
        }

        if (rewardedAdUnitId != null) {
            setRewardedAd(MobileAds.getRewardedVideoAdInstance(app));
            loadRewarded();
            // Cleared after the load call; only the loaded callback sets it to true, so
            // isRewardedReady reports false until then.
            rewardedLoaded = false;
            getRewardedAd().setRewardedVideoAdListener(new RewardedVideoAdListener()
            {

                @Override
                public void onRewarded(RewardItem item)
                {
                    if (getRewardListener() != null) {
                        // Wraps the SDK item's type and amount in a RewardInfo, so listeners see
                        // only the RewardData type.
                        getRewardListener().onRewarded(new RewardInfo(item.getType(), item.getAmount()));
                    }
                }

                @Override
                public void onRewardedVideoAdClosed()
                {
                    // A shown rewarded ad is used up, so the flag drops and the next load starts
                    // before the listener hears about the close.
                    rewardedLoaded = false;
                    loadRewarded();
                    if (getRewardListener() != null) {
                        getRewardListener().onAdClosed();
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode)
                {
                    rewardedLoaded = false;
                    if (getRewardListener() != null) {
                        getRewardListener().onAdFailed(errorCode);
                    }
                    // Lets the next show request, isRewardedReady call or Wi‑Fi broadcast retry
                    // the load.
                    rewardedFailed = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication()
                {
                    if (getRewardListener() != null) {
                        getRewardListener().onAdLeftApplication();
                    }
                }

                @Override
                public void onRewardedVideoAdLoaded()
                {
                    rewardedLoaded = true;
                    if (getRewardListener() != null) {
                        getRewardListener().onAdLoaded();
                    }
                }

                @Override
                public void onRewardedVideoAdOpened()
                {
                    if (getRewardListener() != null) {
                        getRewardListener().onAdOpened();
                    }
                }

                @Override
                public void onRewardedVideoStarted()
                {
                    if (getRewardListener() != null) {
                        getRewardListener().onAdStarted();
                    }
                }


                // Left empty: the reward reaches the listener through onRewarded.
                @Override
                public void onRewardedVideoCompleted()
                {
                }
            });
        }
        // Runs on the thread that built AdManager. It applies the visibility from message.what and
        // then retries a failed banner load, and any other what code only triggers the retry. For
        // example, after a failed load, hideBanner sets the banner to GONE and also reloads it.
        setBannerHandler(new Handler()
        {
            @Override
            public void handleMessage(Message message)
            {
                if (bannerAdUnitId != null) {
                    switch (message.what) {
                        case MSG_HIDE:
                            getBannerAd().setVisibility(View.GONE);
                            break;
                        case MSG_SHOW:
                            getBannerAd().setVisibility(View.VISIBLE);
                            break;
                    }

                    if (bannerFailed) {
                        bannerFailed = false;
                        loadBanner();
                    }
                }
            }
        });

        setInterstitialHandler(new Handler()
        {
            @Override
            public void handleMessage(Message message)
            {
                if (interstitialAdUnitId != null) {
                    // When the ad is not loaded and no failure was recorded, the request does
                    // nothing, and the ad is not shown when a load finishes later.
                    if (getInterstitialAd().isLoaded()) {
                        getInterstitialAd().show();
                    } else {
                        if (interstitialFailed) {
                            interstitialFailed = false;
                            loadInterstitial();
                        }
                    }
                }
            }
        });

        setRewardedHandler(new Handler()
        {
            @Override
            public void handleMessage(Message message)
            {
                if (rewardedAdUnitId != null) {
                    // Same rule as the interstitial handler: show if loaded; otherwise reload only
                    // after a recorded failure.
                    if (getRewardedAd().isLoaded()) {
                        getRewardedAd().show();
                    } else {
                        if (rewardedFailed) {
                            rewardedFailed = false;
                            loadRewarded();
                        }
                    }
                }
            }
        });

        // Retry-only handler used by isRewardedReady: it never shows an ad and only reloads after
        // a recorded failure.
        rewardedLoadHandler = new Handler()
        {
            @Override
            public void handleMessage(Message message)
            {
                if (rewardedAdUnitId != null) {
                    if (rewardedFailed) {
                        rewardedFailed = false;
                        loadRewarded();
                    }
                }
            }
        };

        connectivityReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // Retries only on Wi‑Fi. A null network or any other type, mobile data included,
                // hides the banner instead, and a later return to Wi‑Fi does not unhide it; only
                // showBanner does.
                if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (bannerAdUnitId != null) {
                        if (bannerFailed) {
                            bannerFailed = false;
                            loadBanner();
                        }
                    }
                    if (interstitialAdUnitId != null) {
                        if (interstitialFailed) {
                            interstitialFailed = false;
                            loadInterstitial();
                        }
                    }

                    if (rewardedAdUnitId != null) {
                        if (rewardedFailed) {
                            rewardedFailed = false;
                            loadRewarded();
                        }
                    }

                    // Asks for consent again only if no status has been resolved yet, for example
                    // after an earlier consent request failed.
                    consentManager.refreshConsent();
                } else {
                    if (bannerAdUnitId != null) {
                        getBannerAd().setVisibility(View.GONE);
                    }
                    consentManager.onPause();
                }
            }
        };

        IntentFilter grp_intent = new IntentFilter();
        grp_intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on app, which is also stored as activity, so destroyAds can unregister it; a
        // second destroyAds call would make unregisterReceiver throw IllegalArgumentException.
        app.registerReceiver(connectivityReceiver, grp_intent);

        // ConsentManager runs this before it sets consentUpdated, so the load helpers would still
        // skip at this point; the requests are built here directly instead. The failure flags are
        // cleared because fresh loads start for every configured ad type.
        consentManager.onReady = new Runnable()
        {
            @Override
            public void run()
            {
                bannerFailed = false;
                interstitialFailed = false;
                rewardedFailed = false;

                // Removed first so that a change back to personalized consent drops the npa key
                // rather than keeping the old value.
                extras.remove("npa");
                if (!consentManager.personalizedAds) {
                    extras.putString("npa", "1");
                }

                if (bannerAdUnitId != null) {
                    getBannerAd().loadAd(new AdRequest.Builder().addTestDevice(testDiviceId)
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                }

                if (interstitialAdUnitId != null) {
                    getInterstitialAd().loadAd(new AdRequest.Builder().addTestDevice(testDiviceId)
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                }

                if (rewardedAdUnitId != null) {
                    getRewardedAd().loadAd(rewardedAdUnitId, new AdRequest.Builder().addTestDevice(testDiviceId)
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                }
            }
        };
    }

    private void loadBanner()
    {
        // No request is made until consent is resolved; the two helpers below apply the same gate.
        if (consentManager.consentUpdated) {
            getBannerAd().loadAd(new AdRequest.Builder().addTestDevice(testDeviceId)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        }
    }

    private void loadInterstitial()
    {
        if (consentManager.consentUpdated) {
            getInterstitialAd().loadAd(new AdRequest.Builder().addTestDevice(testDeviceId)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        }
    }

    private void loadRewarded()
    {
        if (consentManager.consentUpdated) {
            getRewardedAd().loadAd(rewardedAdUnitId, new AdRequest.Builder().addTestDevice(testDeviceId)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        }
    }

    public Activity getActivity()
    {
        return activity;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void setBannerHandler(Handler handler)
    {
        bannerHandler = handler;
    }

    public void setBannerAd(AdView adView)
    {
        bannerAd = adView;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd)
    {
        this.interstitialAd = interstitialAd;
    }

    public void setRewardedAd(RewardedVideoAd rewardedAd)
    {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void setRewardListener(RewardListener rewardListener)
    {
        storeRewardListener(rewardListener);
    }

    /**
     * The visibility change is posted to bannerHandler rather than made here, so it runs on the
     * handler's thread whatever thread the caller is on.
     */
    public void setBannerVisible(boolean visible) {
        getBannerHandler().sendEmptyMessage(visible ? MSG_SHOW : MSG_HIDE);
    }

    public AdView getBannerAd()
    {
        return bannerAd;
    }

    public void setInterstitialHandler(Handler handler)
    {
        interstitialHandler = handler;
    }

    public void storeRewardListener(RewardListener rewardListener)
    {
        this.rewardListener = rewardListener;
    }

    public InterstitialAd getInterstitialAd()
    {
        return interstitialAd;
    }

    public void setRewardedHandler(Handler handler)
    {
        rewardedHandler = handler;
    }

    public RewardedVideoAd getRewardedAd()
    {
        return rewardedAd;
    }

    public Handler getBannerHandler()
    {
        return bannerHandler;
    }

    public Handler getInterstitialHandler()
    {
        return interstitialHandler;
    }

    public Handler getRewardedHandler()
    {
        return rewardedHandler;
    }

    public RewardListener getRewardListener()
    {
        return rewardListener;
    }

    /**
     * Interstitials get no lifecycle calls; banner and rewarded ads are null-checked because their
     * unit ids may be absent.
     */
    public void resumeAds()
    {
        if (getBannerAd() != null) {
            getBannerAd().resume();
        }
        if (getRewardedAd() != null) {
            getRewardedAd().resume(getActivity());
        }
    }

    public void pauseAds()
    {
        if (getBannerAd() != null) {
            getBannerAd().pause();
        }
        if (getRewardedAd() != null) {
            getRewardedAd().pause(getActivity());
        }
    }

    /**
     * Also unregisters the connectivity receiver, so this must run only once per AdManager.
     */
    public void destroyAds()
    {
        if (getBannerAd() != null) {
            getBannerAd().destroy();
        }
        if (getRewardedAd() != null) {
            getRewardedAd().destroy(getActivity());
        }
        activity.unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void showBanner()
    {
        setBannerVisible(true);
    }

    @Override
    public void hideBanner()
    {
        setBannerVisible(false);
    }

    @Override
    public void showInterstitial()
    {
        // The interstitial handler ignores the what value; see its rule for when the request does
        // nothing.
        getInterstitialHandler().sendEmptyMessage(0);
    }

    @Override
    public void showRewardedVideo()
    {
        getRewardedHandler().sendEmptyMessage(0);
    }

    @Override
    public boolean isRewardedReady()
    {
        // Polling drives reloads: a false result also posts to rewardedLoadHandler, which retries
        // only if the last load failed. For example, after a failed load the first call returns
        // false and starts a reload, and once onRewardedVideoAdLoaded runs, calls return true.
        if (rewardedLoaded) {
            return true;
        } else {
            rewardedLoadHandler.sendEmptyMessage(0);
            return false;
        }
    }
}
