/*
 * Plain stand-in for Unity Ads, an ad service that is not rebuilt here. A placement that the app
 * has asked about becomes ready when the game initialises; show() writes one log line naming the
 * network, game and placement, and the ad finishes COMPLETED.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static String gameId;
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener,
            boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        for (String placementId : asked) {
            if (ready.add(placementId)) {
                listener.onUnityAdsReady(placementId);
            }
        }
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "ad shown: " + gameId + "#" + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
