/*
 * Ad operations that AdManager implements on Android with AdMob; the interface itself imports no
 * Android types.
 */
package org.a.b.ads;

public interface AdController
{
	public void setRewardListener(RewardListener rewardListener);
	
	public void showBanner();
	
	public void hideBanner();
	
	public void showInterstitial();
	
	public void showRewardedVideo();
	
	public boolean isRewardedReady();
}
