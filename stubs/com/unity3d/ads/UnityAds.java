// Stand-in for Unity Ads: it keeps the listener and which placements hold a ready ad. No app call
// fills a placement: the network does that, played in tests by makeReady. show plays a ready ad
// through the listener (start, then finish with the state the ad ends in) and uses it up.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static final Map<String, FinishState> ready = new HashMap<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        ready.clear();
        Log.i("UnityAds", "initialized game " + gameId + (testMode ? " in test mode" : ""));
    }

    /** The network fills a placement with an ad that, once shown, ends in the given state. */
    public static void makeReady(String placementId, FinishState howItEnds) {
        ready.put(placementId, howItEnds);
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.containsKey(placementId);
    }

    public static void show(Activity activity, String placementId) {
        FinishState end = ready.remove(placementId);
        if (end == null) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, end);
    }
}
