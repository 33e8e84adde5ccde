/*
 * Static helpers around the game activity: they start and drive three ad SDKs, schedule a daily
 * reminder alarm, store reminder texts, and wrap small platform actions such as sharing,
 * vibrating, opening store or page links and checking connectivity. Most methods read the static
 * mContext, so it must be set to the running AppActivity before they are called, and several paths
 * act only when mContext is an AppActivity. initAds must run before the ad methods: it creates one
 * Utils instance, adListener, which receives the callbacks of all three ad SDKs and records
 * readiness in flags that the has and show methods read. Each ad that earns a reward ends in the
 * native didCompleteAdMustReward. Boolean resources such as admob, unity and chartboost switch
 * each network on or off in initAds and in the lifecycle, has and show methods.
 */
package utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.cyralia.f5.AppActivity;
import com.cyralia.f5.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * One instance, adListener, is registered as the listener with all three ad SDKs; its callbacks
 * log, track readiness and call the native reward hook, while everything else here is static.
 */
public class Utils extends ChartboostDelegate implements RewardedVideoAdListener, IUnityAdsListener
{
    /**
     * Context for most calls; the casts to AppActivity or Activity in the init, show, lifecycle
     * and invite paths mean it must be the activity, not the application context.
     */
    public static Context mContext;
    /**
     * Created once by initAds and cleared by onDestroy; hasVideoUnity and showVideoUnity
     * dereference it when Unity is on, so initAds must have run first.
     */
    private static Utils adListener = null;
    private static RewardedVideoAd mRewardedVideoAd;
    private static InterstitialAd mInterstitialAd;
    public static Cocos2dxActivity activity;
    /**
     * Used as the SharedPreferences file name for the stored notification texts.
     */
    public static String packageName = "com.cyralia.f5";
    /**
     * Set true by onRewardedVideoAdLoaded and false when that ad closes; hasVideoAdMob reads it
     * instead of asking the SDK.
     */
    public static boolean rewardedAdMobLoaded = false;
    public static boolean interstitialAdMobLoaded = false;
    // daily alarm time, 24-hour clock
    public static final int HOUR24 = 20, MIN = 0;
    /**
     * Request code passed with the invite chooser.
     */
    public static final int REQID = 54;
    /**
     * Activity opened when the user taps the alarm-clock info that setAlarm sets on API 21 and
     * later.
     */
    public static Class mainclass = AppActivity.class;
    /**
     * Set by onUnityAdsReady; hasVideoUnity and showVideoUnity recheck it against the placements
     * and may clear it.
     */
    private boolean videoUnityLoaded = false;
    private boolean videoChartboostLoaded = false;
    @Override
    public void onRewarded(RewardItem reward) {
        Log.i("AdMob","reward ad ");
        // The AdMob reward is granted only from this callback; onRewardedVideoCompleted just logs.
        didCompleteAdMustReward();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i("AdMob","close and refresh reward ad ");
        // Clearing the flag before reloading keeps hasVideoAdMob false until
        // onRewardedVideoAdLoaded fires for the new ad.
        rewardedAdMobLoaded=false;
        refreshRewardedAdMob();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // No retry is scheduled here; another load starts only when refreshRewardedAdMob is called
        // again.
        Log.i("AdMob","reward ad load failed: "+errorCode);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("AdMob","reward ad click ");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("AdMob","reward video loaded");
        rewardedAdMobLoaded = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("AdMob","reward ad  open");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i("AdMob","reward ad complete");
    }

    @Override
    public void onRewardedVideoStarted() {    // called when ads start
        Log.i("AdMob","reward ad start");
    }

    @Override
    public void onUnityAdsReady(String placementId) {    // called when video Unity ready
        Log.i("UnityAds","ad ready: "+placementId);
        videoUnityLoaded = true;
    }

    @Override
    public void onUnityAdsStart(String placementId) {    // called when ads start
        Log.i("UnityAds","ad start ");
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {    // called when ads finish and reward
        // Only a COMPLETED finish rewards; skipped or errored plays just return.
        if (result == UnityAds.FinishState.COMPLETED){
            Log.i("UnityAds","reward ad ");
            didCompleteAdMustReward();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        Log.i("UnityAds","ad error: "+message);
    }

    @Override
    public void didDismissInterstitial(String location) {    // call when ads dismiss
        Log.i("Chartboost","reward interstitial ad ");
        // Dismissing any interstitial triggers the same native reward as a completed rewarded
        // video.
        didCompleteAdMustReward();

    }
    @Override
    public void didCompleteRewardedVideo(String location, int reward) {    // call when reward video ads finish and reward
        Log.i("Chartboost","reward ad ");
        didCompleteAdMustReward();
    }

    @Override
    public void didCacheInterstitial(String location) {    // call when ads cached
        Log.i("Chartboost","ad cached: "+location);
    }
    @Override
    public void didCacheRewardedVideo(String location) {    // call when rewarded ads cached
        Log.i("Chartboost","ad cached: "+location);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) { // call when ads load fail
        Log.i("Chartboost", "load failed interstitial for [" + location + "] with error " + error);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {  // call when ads rewarded load fail
        Log.i("Chartboost", "load failed reward for [" + location + "] with error " + error);
    }

    /**
     * Forwards the pause to AdMob's rewarded ad and to Chartboost, each only when its resource
     * flag is on; the AdMob call needs initAdMob to have created mRewardedVideoAd.
     */
    public static void onPause(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.admob);
        if(check)
            mRewardedVideoAd.pause(mContext);

        check = res.getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                Chartboost.onPause((AppActivity)mContext);
            }
        }
    }
    /**
     * Mirror of onPause for resume, with the same flag checks and preconditions.
     */
    public static void onResume(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.admob);
        if(check)
            mRewardedVideoAd.resume(mContext);

        check = res.getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                Chartboost.onResume((AppActivity)mContext);
            }
        }
    }
    /**
     * Nulling adListener and mRewardedVideoAd after the SDK calls lets a later initAds build a
     * fresh listener and a fresh rewarded ad instance.
     */
    public static void onDestroy(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.admob);
        if(check)
            mRewardedVideoAd.destroy(mContext);

        check = res.getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                Chartboost.onDestroy((AppActivity)mContext);
            }
        }
        adListener=null;
        mRewardedVideoAd=null;
    }
    public static void onStart(){
        boolean check = mContext.getResources().getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                Chartboost.onStart((AppActivity)mContext);
            }
        }
    }

    public static void onStop(){
        boolean check = mContext.getResources().getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                Chartboost.onStop((AppActivity)mContext);
            }
        }
    }

    /**
     * Returns Chartboost's answer so the caller can consume the back press while an ad is on
     * screen; false when Chartboost is off or mContext is not an AppActivity.
     */
    public static boolean onBackPressed(){
        boolean check = mContext.getResources().getBoolean(R.bool.chartboost);
        if(check){
            if(mContext instanceof AppActivity){
                return Chartboost.onBackPressed();
            }
        }
        return false;
    }

    /**
     * Each enabled network reuses the same lazily created adListener, so one object gets AdMob,
     * Unity and Chartboost callbacks; setup order is AdMob, Unity, Chartboost.
     */
    public static void initAds(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.admob);
        if(check){
            if(adListener==null)
                adListener = new Utils();
            initAdMob();
        }
        check = res.getBoolean(R.bool.unity);
        if(check){
            if(adListener==null)
                adListener = new Utils();
            initAdUnity();
        }
        check = res.getBoolean(R.bool.chartboost);
        if(check){
            if(adListener==null)
                adListener = new Utils();
            initChartboost();
        }
    }

    public static void initAdUnity() {
        if(mContext instanceof AppActivity)
        {
            AppActivity act = (AppActivity)mContext;
            Resources res = mContext.getResources();
            boolean check = res.getBoolean(R.bool.unity_test);
            // unity_test is passed as the SDK's test-mode argument; ready placements are then
            // reported through adListener.onUnityAdsReady.
            UnityAds.initialize(act,res.getString(R.string.unity_id), adListener, check);
        }
    }

    public static void initChartboost() {
        if(mContext instanceof AppActivity){
            AppActivity act = (AppActivity)mContext;
            Resources res = mContext.getResources();
            // Start, delegate, then onCreate: the delegate is set before any caching below, so
            // cache and load-failure callbacks reach adListener.
            Chartboost.startWithAppId(act, res.getString(R.string.chartboost_id), res.getString(R.string.chartboost_signature));
            Chartboost.setDelegate(adListener);
            Chartboost.onCreate(act);
            Log.i("Chartboost","init with id: "+res.getString(R.string.chartboost_id));

            String [] videos = res.getStringArray(R.array.chartboost_videos);
            String [] types = res.getStringArray(R.array.chartboost_types);

            // chartboost_types is read in step with chartboost_videos, so it needs at least as
            // many entries; a type other than reward or interstitial leaves that location
            // uncached.
            for(int i=0;i<videos.length;++i){
                if(types[i].equals("reward")){
                    Chartboost.cacheRewardedVideo(videos[i]);   // reward videos
                }else if(types[i].equals("interstitial")){
                    Chartboost.cacheInterstitial(videos[i]);    // interstitial videos
                }
            }
        }
    }

    public static void initAdMob(){
        Resources res = mContext.getResources();
        MobileAds.initialize(mContext, res.getString(R.string.admob_id));

        // The listener is attached before the first loadAd at the end of this method, so the first
        // onRewardedVideoAdLoaded reaches adListener.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mRewardedVideoAd.setRewardedVideoAdListener(adListener);

        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdListener(new AdmobInterstitialListener());

        // With admob_test on, both ad units are replaced by fixed test unit ids, here and again in
        // refreshRewardedAdMob.
        boolean checkTest = res.getBoolean(R.bool.admob_test);
        if(checkTest)//use test ads
        {
            mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        }else{
            mInterstitialAd.setAdUnitId(res.getString(R.string.admob_interstitial_id));
        }
        // Both ads start loading at once; the rewarded one is reloaded on close, the interstitial
        // only when refreshInterstitialAdMob is called again.
        refreshRewardedAdMob();
        refreshInterstitialAdMob();
    }
    
    public static void refreshRewardedAdMob(){
        String rewardID;
        Resources res = mContext.getResources();
        boolean checkTest = res.getBoolean(R.bool.admob_test);
        rewardID = res.getString(R.string.admob_video_id);
        if(checkTest)//use test ads
        {
            rewardID = "ca-app-pub-3940256099942544/5224354917";
        }
        // Needs initAdMob to have created mRewardedVideoAd; the result arrives through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd(rewardID,new AdRequest.Builder().build());
    }

    public static void refreshInterstitialAdMob()
 {
        // Needs initAdMob to have created mInterstitialAd and set its ad unit id.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static boolean hasVideoUnity(){
        boolean ret = false;
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.unity);
        if(!check) return ret;

        // The flag is cleared and set again only if some placement in unity_videos is ready: with
        // placements a and b and only b ready, the loop sets it at b and returns true; with none
        // ready it stays false, and later calls return false until onUnityAdsReady fires again.
        if(adListener.videoUnityLoaded){
            adListener.videoUnityLoaded = false;
            String [] videos = res.getStringArray(R.array.unity_videos);
            for(String v: videos){
                if(UnityAds.isReady(v)){
                    ret = true;
                    adListener.videoUnityLoaded = true;
                    break;
                }
            }
        }
        Log.i("UnityAds","hasVideoUnity() return: "+ret);
        return ret;
    }
    public static boolean hasVideoChartboost(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.chartboost);
        if(check){
            String [] videos = res.getStringArray(R.array.chartboost_videos);
            String [] types = res.getStringArray(R.array.chartboost_types);

            boolean ret = false;
            // Returns at the first ready location; ret holds only the last checked result, so
            // reaching the end of the loop means none was ready and false comes back.
            for(int i=0;i<videos.length;++i){
                if(types[i].equals("reward")){
                    ret = Chartboost.hasRewardedVideo(videos[i]);
                }else if(types[i].equals("interstitial")){
                    ret = Chartboost.hasInterstitial(videos[i]);
                }
                if(ret)
                    return ret;
            }
            return ret;
        }
        return false;
    }

    public static boolean hasVideoAdMob() {  // check reward video ads and interstitial ads
        boolean ret = false;
		boolean check = mContext.getResources().getBoolean(R.bool.admob);
		if(check){
            ret = false;
            // Rewarded readiness is checked before interstitial, and both come from flags rather
            // than from the SDK's isLoaded.
            if(rewardedAdMobLoaded)
                ret = true;

            if(!ret && interstitialAdMobLoaded)
                ret = true;

            Log.i("Admob JAVA","hasVideoAdMob() return: "+ret);
        }

        return ret;
	}

    public static void showVideoUnity(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.unity);
        if(check)
        {
            if(mContext instanceof AppActivity){
                AppActivity act = (AppActivity)mContext;
                // Same flag handling as hasVideoUnity: the first ready placement in unity_videos
                // order is shown, and with none ready nothing is shown and the flag stays false.
                if(adListener.videoUnityLoaded){
                    adListener.videoUnityLoaded = false;
                    String [] videos = res.getStringArray(R.array.unity_videos);
                    for(String v: videos){
                        if(UnityAds.isReady(v)){
                            adListener.videoUnityLoaded = true;
                            UnityAds.show(act, v);
                            Log.i("UnityAds","showVideoUnity() for video: "+v);
                            break;
                        }
                    }
                }
            }
        }
    }

    public static void showVideoChartboost(){
        Resources res = mContext.getResources();
        boolean check = res.getBoolean(R.bool.chartboost);
        if(check){
            String [] videos = res.getStringArray(R.array.chartboost_videos);
            String [] types = res.getStringArray(R.array.chartboost_types);

            // Shows the first ready location in array order and stops; the reward comes later
            // through didCompleteRewardedVideo or didDismissInterstitial.
            for(int i=0;i<videos.length;++i){
                if(types[i].equals("reward")){
                    if(Chartboost.hasRewardedVideo(videos[i])){
                        Chartboost.showRewardedVideo(videos[i]);
                        Log.i("Chartboost","show video: "+videos[i]);
                        break;
                    }
                }else if(types[i].equals("interstitial")){
                    if(Chartboost.hasInterstitial(videos[i])){
                        Chartboost.showInterstitial(videos[i]);
                        Log.i("Chartboost","show video: "+videos[i]);
                        break;
                    }
                }
            }
        }
    }

	public static void showVideoAdMob(){   // or interstitial ads
         boolean check = mContext.getResources().getBoolean(R.bool.admob);
         if(check){
             if(mContext instanceof AppActivity){
                 Log.i("AdMob","showVideoAdMob() ");
                 ((AppActivity)mContext).runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         if(mRewardedVideoAd.isLoaded()){
                             mRewardedVideoAd.show();
                         }else if(mInterstitialAd.isLoaded()) {
                             mInterstitialAd.show();
                         }
                     }
                 });
             }
         }
	}

    public static boolean isAppInstalled(String pkg) {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which leaves installed false.
            mContext.getPackageManager().getApplicationInfo(pkg, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {}

        return installed;
    }

    public static void initPushNotification() {
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the subscription is dropped if the user turns notifications off.
        OneSignal.startInit(mContext)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        OneSignal. setSubscription(true);
    }

    public static String getAppVer(){
        // Returned when the package lookup fails.
        String s = "-1";
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            s = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {}

        return s;
    }

    public static void setAlarm(){
        long now = System.currentTimeMillis();
        // Only a locale is given, so the calendar uses the device's default time zone and
        // HOUR24:MIN is local time.
        Calendar c = Calendar.getInstance(new Locale("en", "vn"));
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, HOUR24);
        c.set(Calendar.MINUTE, MIN);
        // Seconds and milliseconds keep their current values. Example: at 21:30:15, today's
        // 20:00:15 is past, so a day is added; at 19:00 the alarm stays today.
        if(c.getTimeInMillis() <= now){
            c.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(mContext,AlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Cancelling the matching PendingIntent first leaves at most one pending reminder.
        am.cancel(sender);
        // Below API 19 set is used, on 19 and 20 setExact, and from 21 setAlarmClock, whose
        // showOperation opens mainclass when the user taps the alarm info; all three fire the
        // AlarmReceiver broadcast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
            }
        } else {
            Intent showIntent = new Intent(mContext, mainclass);
            PendingIntent showOperation = PendingIntent.getActivity(mContext, 0, showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(c.getTimeInMillis(), showOperation);
            am.setAlarmClock(alarmClockInfo, sender);
        }
    }

    /**
     * Picks one stored message at random. With 3 messages, Math.random() = 0.7 gives index 2, the
     * third in HashSet iteration order, which is not the saved order. An empty stored set gives
     * count 0, the loop never returns, and the default text comes back.
     */
    public static String getNotif(){
        SharedPreferences sp = mContext.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        HashSet<String> defValues = new HashSet<>();
        String defNotif = "Hello from the other side!";
        defValues.add(defNotif);
        Set<String> notifs = sp.getStringSet("notifs",defValues);
        int count = notifs.size();
        int index = (int)(Math.random() * count);
        // count is reused as the position while walking the set.
        count=0;

        for (String s: notifs){
            if(count==index)
                return s;
            count+=1;
        }
        return defNotif;
    }

    public static void saveNotifs(byte[] barr){
        String[] arr;
        try {
            // split drops trailing empty parts and the HashSet merges duplicates: "a;b;a;" stores
            // {a, b}, and an empty array stores a set holding one empty string.
            arr = new String(barr,"UTF-8").split(";");
            HashSet<String> notifs = new HashSet<>();
            for(int i=0;i<arr.length;++i){
                notifs.add(arr[i]);
                Log.i("Utils Class","notif: "+arr[i]);
            }
            SharedPreferences sp = mContext.getSharedPreferences(packageName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet("notifs", notifs);
            // commit writes synchronously and replaces the earlier set, so getNotif picks from the
            // new texts at once.
            editor.commit();
        } catch (UnsupportedEncodingException e) {
            Log.i("Utils Class","save notif has exception");
        }
    }

    public static int getAndroidVer(){
        return Build.VERSION.SDK_INT;
    }

    public static void rateApp(String appId){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context; if no app
        // handles the link, the exception is swallowed and nothing opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {}
    }

    public static void openFBPage(String pageID){
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent;
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageID));
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageID));
        }
        mContext.startActivity(intent);
    }

    public static boolean hasInternet(){
        ConnectivityManager cm = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, as when no connection exists, counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();

    }

    public static boolean isAppRunning(){
        return AppActivity.active;
    }

    public static void handleInviteResult(int result){
        // Only logs the chooser result; any code other than OK or CANCELED is logged as unknown.
        if(result == Activity.RESULT_OK){
            Log.i("JAVA","INVITE OK");
        }else if(result == Activity.RESULT_CANCELED){
            Log.i("JAVA","INVITE CANCEL");
        }else {
            Log.i("JAVA","INVITE UNKNOWN RESULT");
        }
    }

    public static String getDeviceUniqueID(){
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void vibrate(float sec){
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator do nothing.
        if(vib.hasVibrator()){
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // sec is turned into whole milliseconds by truncation: 0.25 gives 250 ms and
                // 1.0005 gives 1000 ms; API 26 and later wrap it in a one-shot effect at default
                // amplitude.
                vib.vibrate(VibrationEffect.createOneShot((long) (sec * 1000), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vib.vibrate((long)(sec * 1000));
            }
        }
    }

    public static void showAlertDialog(String title, String msg){
        // The dialog needs an Activity context and the UI thread; the OK button has no listener,
        // so tapping it only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK",(DialogInterface.OnClickListener)null);
        alertDialog.show();
    }

    /**
     * mContext must be an Activity. Both paths use request code REQID, so the chooser result
     * comes back under one code.
     */
    public static void invite(byte[] title, byte[] inviteMsg){
        try {
            // The byte arrays are decoded as UTF-8; the catch branch, required by the checked
            // exception, falls back to the invite_msg resource and a fixed title.
            String nTitle = new String(title,"UTF-8");
            String nDesc = new String(inviteMsg,"UTF-8");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, nDesc);
            sendIntent.setType("text/plain");
            ((Activity)mContext).startActivityForResult(Intent.createChooser(sendIntent, nTitle), REQID);

        } catch (UnsupportedEncodingException e) {
            Log.i("Utils Class","save notif has exception");

            String nDesc = mContext.getResources().getString(R.string.invite_msg);
            String nTitle = "Invite Friends";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, nDesc);
            sendIntent.setType("text/plain");
            ((Activity)mContext).startActivityForResult(Intent.createChooser(sendIntent, nTitle), REQID);
        }
    }

    /**
     * Native method, bound at run time to a loaded native library; the four reward paths above all
     * end here.
     */
    public native static void didCompleteAdMustReward();
}
