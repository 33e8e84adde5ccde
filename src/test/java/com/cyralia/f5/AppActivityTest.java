/*
 * Launches AppActivity under Robolectric and checks its startup: the engine's onCreate runs,
 * Utils.mContext is the activity, the screen is kept on, the daily alarm is armed and the ad
 * networks load. One test swaps the engine's onCreate for one that throws, as on a device without
 * the native library, and expects a dialog while the launch still completes. logged is shared with
 * the utils tests and searches what ShadowLog captured.
 */
package com.cyralia.f5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import utils.AlarmReceiver;
import utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The engine's activity as it is when its native library cannot be loaded. */
    @Implements(Cocos2dxActivity.class)
    public static class ShadowEngineWithoutLibrary extends ShadowActivity {
        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
            throw new UnsatisfiedLinkError("libcocos2dcpp.so not found");
        }
    }

    /** Whether the app, or a stand-in it calls, logged msg under tag. */
    public static boolean logged(String tag, String msg) {
        // Matches whole messages with equals, so a log that merely contains msg does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void launchSetsUpTheGameAndFollowsTheLifecycle() {
        // setup() runs create, start, postCreate and resume and makes the activity visible, so all
        // launch work is done before the checks.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        assertTrue(logged("Cocos2dxActivity", "engine started"));
        assertSame(activity, Utils.mContext);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The alarm armed at launch must fire a PendingIntent whose saved intent targets
        // AlarmReceiver, which starts the reminder service.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // admob_test is on: both AdMob ads load Google's test units.
        assertTrue(logged("RewardedVideoAd", "loading unit ca-app-pub-3940256099942544/5224354917"));
        assertTrue(logged("InterstitialAd", "loading unit ca-app-pub-3940256099942544/1033173712"));
        assertTrue(Utils.hasVideoAdMob());
        assertTrue(Utils.hasVideoChartboost());
        assertTrue(logged("FacebookSdk", "Graph API version v2.12"));
        assertTrue(AppActivity.isAppRunning());

        // isAppRunning follows the lifecycle: false once paused and stopped, true after start and
        // resume, and false after destroy.
        controller.pause().stop();
        assertFalse(AppActivity.isAppRunning());
        controller.start().resume();
        assertTrue(AppActivity.isAppRunning());
        controller.pause().stop().destroy();
        assertFalse(AppActivity.isAppRunning());
    }

    @Test
    @Config(shadows = ShadowEngineWithoutLibrary.class)
    public void aMissingNativeLibraryAsksToRetryAndTheLaunchCarriesOn() {
        // Only create() runs, because the dialog is shown in onCreate; the test expects mContext
        // and the AdMob ad to be set up despite the UnsatisfiedLinkError.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bộ nhớ bị đầy", shadowOf(dialog).getTitle().toString());
        assertEquals("Thử lại", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Same drawable as the reminder notification's small icon.
        assertEquals(R.drawable.notif, shadowOf(dialog).getIconId());
        assertSame(activity, Utils.mContext);
        assertTrue(Utils.hasVideoAdMob());
    }

    @Test
    public void backKeyFinishesTheActivityWhenNoAdTakesIt() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // With no ad network taking the back key, the default Activity behaviour finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
