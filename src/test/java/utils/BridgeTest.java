/*
 * Calls Utils' static bridge methods after launching AppActivity, so Utils.mContext is the
 * activity, and checks what each hands to Android: the intents it starts, the dialog it shows, the
 * vibrator it drives and the device and network facts it reads. Robolectric's shadows record
 * started activities and let a test install a package, deliver a result or take the network away,
 * so most calls are checked on both of their branches.
 */
package utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static com.cyralia.f5.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.provider.Settings;

import com.cyralia.f5.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

/** The static calls of the game's native code, made with the launched AppActivity as mContext. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, unlike the peek calls used for the
        // chooser, so repeated calls each see a newer start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pushIsSetUpWithTheAppsOptions() {
        Utils.initPushNotification();
        assertTrue(logged("OneSignal", "initialized: in focus Notification, unsubscribe when notifications are disabled true"));
        assertTrue(logged("OneSignal", "subscription on"));
    }

    @Test
    public void inviteSharesTheTextAndItsResultComesBackThroughTheActivity() {
        // invite takes UTF-8 bytes; the Vietnamese texts check that non-ASCII characters survive
        // decoding into the chooser title and the shared text.
        Utils.invite("Mời bạn".getBytes(UTF_8), "Chơi cùng mình nhé".getBytes(UTF_8));
        Intent chooser = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(54, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Mời bạn", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Chơi cùng mình nhé", send.getStringExtra(Intent.EXTRA_TEXT));

        // receiveResult calls the activity's onActivityResult, which logs by result code:
        // RESULT_OK (-1) gives OK, RESULT_CANCELED (0) gives CANCEL, and any other code, such as
        // 7, gives the unknown case.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(logged("JAVA", "INVITE OK"));
        Utils.invite("a".getBytes(UTF_8), "b".getBytes(UTF_8));
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertTrue(logged("JAVA", "INVITE CANCEL"));
        Utils.invite("a".getBytes(UTF_8), "b".getBytes(UTF_8));
        shadowOf(activity).receiveResult(nextStarted(), 7, null);
        assertTrue(logged("JAVA", "INVITE UNKNOWN RESULT"));
    }

    @Test
    public void rateOpensTheStorePageOrDoesNothingWithoutAnAppForIt() {
        Utils.rateApp("com.cyralia.f5");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyralia.f5", view.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so rateApp has to catch it; the test expects no crash and nothing
        // started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Utils.rateApp("com.cyralia.f5");
        assertNull(nextStarted());
    }

    @Test
    public void facebookPageOpensInTheAppWhenItIsInstalledElseOnTheWeb() {
        Utils.openFBPage("123");
        assertEquals("https://www.facebook.com/123", nextStarted().getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        Utils.openFBPage("123");
        assertEquals("fb://page/123", nextStarted().getDataString());
        assertTrue(Utils.isAppInstalled("com.facebook.katana"));
        assertFalse(Utils.isAppInstalled("com.example.missing"));
    }

    @Test
    public void deviceFacts() {
        assertEquals("1.0", Utils.getAppVer());
        assertEquals(35, Utils.getAndroidVer());
        // ANDROID_ID written to the shadowed secure settings is returned unchanged by
        // getDeviceUniqueID.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Utils.getDeviceUniqueID());
        assertTrue(Utils.hasInternet());
        // A null active network is what hasInternet must read as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(Utils.hasInternet());

        // A context whose package name the package manager does not know makes getAppVer return -1
        // instead of throwing; the next test's @Before relaunch sets mContext back to an activity.
        Utils.mContext = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.example.missing";
            }
        };
        assertEquals("-1", Utils.getAppVer());
    }

    @Test
    public void vibrateRunsForTheGivenSecondsOnlyWithAVibrator() {
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // Without a vibrator the call must do nothing; with one, 0.25 seconds becomes 0.25 × 1000
        // = 250 milliseconds.
        vibrator.setHasVibrator(false);
        Utils.vibrate(0.25f);
        assertFalse(vibrator.isVibrating());

        vibrator.setHasVibrator(true);
        Utils.vibrate(0.25f);
        assertTrue(vibrator.isVibrating());
        assertEquals(250, vibrator.getMilliseconds());
    }

    @Test
    public void alertShowsTheTitleAndMessageWithAnOkButton() {
        Utils.showAlertDialog("Thông báo", "Hết lượt chơi");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Thông báo", shadowOf(dialog).getTitle().toString());
        assertEquals("Hết lượt chơi", shadowOf(dialog).getMessage().toString());
        // The single OK button sits in the neutral slot, not the positive one.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }
}
