/*
 * Plain stand-in for the AdMob SDK's interstitial, an ad service that is not rebuilt here: a load
 * succeeds at once and tells the listener; show() writes one log line naming the network and unit.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", "interstitial shown: " + adUnitId);
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
