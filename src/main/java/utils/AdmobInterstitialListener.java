/*
 * Mirrors the interstitial's state in the shared Utils.interstitialAdMobLoaded flag. A load sets
 * it, while a failure or a close clears it.
 */
package utils;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {

    @Override
    public void onAdClosed() {
        Log.i("Admob JAVA","interstitial closed");
        // A closed interstitial is spent. The flag is cleared, a replacement is requested, and
        // then the reward callback runs.
        Utils.interstitialAdMobLoaded = false;
        Utils.refreshInterstitialAdMob();
        Utils.didCompleteAdMustReward();
    }

    @Override
    public void onAdLoaded() {
        Log.i("Admob JAVA","interstitial loaded");
        Utils.interstitialAdMobLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("Admob JAVA","interstitial load failer: "+errorCode);
        Utils.interstitialAdMobLoaded = false;
    }

    @Override
    public void onAdOpened() {
        Log.i("Admob JAVA","interstitial opened");
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("Admob JAVA","interstitial goto store");
    }
}
