/*
 * Callbacks that AdManager forwards from rewarded video events, each only when a listener has been
 * set.
 */
package org.a.b.ads;

public interface RewardListener
{
    public void onAdClosed();

    public void onAdFailed(int errorCode);

    public void onRewarded(RewardData reward);

    public void onAdLeftApplication();

    public void onAdLoaded();

    public void onAdOpened();

    public void onAdStarted();
}
