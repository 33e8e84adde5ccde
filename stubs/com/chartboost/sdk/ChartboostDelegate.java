// Stand-in for Chartboost's ChartboostDelegate: the callbacks of the locations, doing nothing by
// default.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didDismissInterstitial(String location) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didCacheInterstitial(String location) {}

    public void didCacheRewardedVideo(String location) {}

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
}
