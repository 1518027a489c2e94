// Stand-in for AdMob's AdMobAdapter: only its class names the extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
