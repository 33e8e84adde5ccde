// Stand-in for AdMob's MobileAds: it notes the app id and hands out the one rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized with app id " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
