/*
 * Drives each ad network's show call through Utils and counts the rewards the Java side asks for,
 * which ShadowUtils collects instead of the native reward call. Each test launches AppActivity
 * first, so the ads loaded or cached at startup are in place.
 */
package utils;

import static com.cyralia.f5.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.cyralia.f5.AppActivity;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUtils.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // rewards is static and outlives a test, so it is zeroed after the launch to count only
        // the test's own shows.
        ShadowUtils.rewards = 0;
    }

    @Test
    public void adMobShowsTheRewardedAdRewardsOnceAndLoadsAgain() {
        assertTrue(Utils.hasVideoAdMob());
        // One show gives exactly one reward, and closing the video loads the next one, so the
        // rewarded ad is ready again.
        Utils.showVideoAdMob();
        assertEquals(1, ShadowUtils.rewards);
        assertTrue(logged("AdMob", "close and refresh reward ad "));
        assertFalse(logged("Admob JAVA", "interstitial opened"));
        assertTrue(Utils.rewardedAdMobLoaded);
        assertTrue(MobileAds.getRewardedVideoAdInstance(activity).isLoaded());
    }

    @Test
    public void adMobFallsBackToTheInterstitialWhichRewardsAndLoadsAgain() {
        // destroy leaves the rewarded ad unloaded, so the show must use the interstitial, whose
        // close both rewards and reloads it.
        MobileAds.getRewardedVideoAdInstance(activity).destroy(activity);
        Utils.showVideoAdMob();
        assertEquals(1, ShadowUtils.rewards);
        assertTrue(logged("Admob JAVA", "interstitial closed"));
        assertTrue(Utils.interstitialAdMobLoaded);
        assertTrue(Utils.hasVideoAdMob());
    }

    @Test
    public void unityRewardsOnlyACompletedVideo() {
        assertFalse(Utils.hasVideoUnity());
        UnityAds.makeReady("video", UnityAds.FinishState.COMPLETED);
        assertTrue(Utils.hasVideoUnity());
        Utils.showVideoUnity();
        assertEquals(1, ShadowUtils.rewards);
        assertFalse(Utils.hasVideoUnity());

        // A skipped video on the other placement is shown but earns nothing, so the count stays at
        // 1.
        UnityAds.makeReady("rewardedVideo", UnityAds.FinishState.SKIPPED);
        Utils.showVideoUnity();
        assertEquals(1, ShadowUtils.rewards);
    }

    @Test
    public void chartboostCachesEachLocationByItsTypeAndRewardsEach() {
        assertTrue(Chartboost.hasRewardedVideo("Rewarded"));
        assertTrue(Chartboost.hasInterstitial("Interstitial"));
        assertFalse(Chartboost.hasInterstitial("Rewarded"));

        // Nothing is cached again after a show: two cached ads give two rewards, and the third
        // show finds none.
        Utils.showVideoChartboost();
        assertEquals(1, ShadowUtils.rewards);
        assertTrue(Utils.hasVideoChartboost());
        Utils.showVideoChartboost();
        assertEquals(2, ShadowUtils.rewards);
        assertFalse(Utils.hasVideoChartboost());
        Utils.showVideoChartboost();
        assertEquals(2, ShadowUtils.rewards);
    }
}
