/*
 * Plain stand-in for Facebook Audience Network's interstitial, an ad service that is not rebuilt
 * here: a load succeeds at once and tells the listener; show() writes one log line naming the
 * network and placement.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("FacebookAds", "interstitial shown: " + placementId);
        loaded = false;
        adListener.onInterstitialDisplayed(this);
        adListener.onLoggingImpression(this);
        adListener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
