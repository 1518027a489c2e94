/*
 * Records rewarded-ad outcomes in two public flags for polling. A load clears both, a failed load
 * sets failed and clears rewardEarned, and a close clears only failed, so rewardEarned can still
 * be read after the ad closes.
 */
package org.a.b.ads;

public class DefaultRewardListener implements RewardListener
{
    public boolean failed;
    public boolean rewardEarned;

    @Override
    public void onAdClosed()
    {
        failed = false;
    }

    @Override
    public void onAdFailed(int errorCode)
    {
        failed = true;
        rewardEarned = false;
    }

    @Override
    public void onRewarded(RewardData reward)
    {
        rewardEarned = true;
    }

    @Override
    public void onAdLeftApplication()
    {

    }

    @Override
    public void onAdLoaded()
    {
        failed = false;
        rewardEarned = false;
    }

    @Override
    public void onAdOpened()
    {

    }

    @Override
    public void onAdStarted()
    {

    }
}
