// Stand-in for the Chartboost SDK: it keeps the delegate and which locations hold a cached
// rewarded video or interstitial. A cache request caches the location and tells the delegate; a
// show plays a cached ad (a rewarded video to its completion, an interstitial to its dismissal)
// and uses it up; a location with nothing cached fails with NO_AD_FOUND. No ad stays on screen,
// so the back key is never taken.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final String TAG = "Chartboost";
    private static ChartboostDelegate delegate;
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static final Set<String> interstitials = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        rewardedVideos.clear();
        interstitials.clear();
        Log.i(TAG, "started with app id " + appId);
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}

    public static boolean onBackPressed() {
        return false;
    }

    public static void cacheRewardedVideo(String location) {
        Log.i(TAG, "caching rewarded video " + location);
        rewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    public static void cacheInterstitial(String location) {
        Log.i(TAG, "caching interstitial " + location);
        interstitials.add(location);
        delegate.didCacheInterstitial(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            delegate.didCompleteRewardedVideo(location, 1);
        } else {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            delegate.didDismissInterstitial(location);
        } else {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        }
    }
}
