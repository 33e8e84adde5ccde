// Stand-in for AdMob's RewardedVideoAd: a load makes a video of the unit ready and tells the
// listener; show plays a ready video through the listener (opened, started, completed, rewarded,
// closed) and uses it up; destroy drops the listener and any ready video.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("RewardedVideoAd", "loading unit " + adUnitId);
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
