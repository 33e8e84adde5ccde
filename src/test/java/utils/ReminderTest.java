/*
 * Checks the daily reminder: setAlarm arms an alarm for 20:00 local time, and when it fires,
 * AlarmReceiver starts AlarmService. At 20h the service posts a saved text and re-arms, while the
 * app is active it only re-arms, and at another hour it does neither. localTimeIs sets the local
 * hour by changing the JVM's default time zone, which @After restores.
 */
package utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cyralia.f5.AppActivity;
import com.cyralia.f5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Utils.mContext = app;
        // active is static and one test sets it true, so each test starts with the app counted as
        // not in front.
        AppActivity.active = false;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time now hour:30 by choosing the default time zone. */
    private static void localTimeIs(int hour) {
        // Picks the offset that puts UTC now plus offset on hour:30; the double % turns Java's
        // negative remainders into 0..DAY. For hour 9 at 14:00 UTC, 9:30 − 14:00 = −4.5h becomes
        // 19.5h, which is above 12h and is folded back to −4.5h.
        long offset = ((hour * HOUR + 30 * MINUTE - System.currentTimeMillis() % DAY) % DAY + DAY) % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * HOUR ? offset - DAY : offset), "test"));
    }

    private long armedIn() {
        long at = alarms.peekNextScheduledAlarm().triggerAtTime;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(20, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, c.get(Calendar.MINUTE));
        return at - System.currentTimeMillis();
    }

    /** Delivers the armed alarm as the host does and starts the service its receiver asks for. */
    private void alarmGoesOff() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // fireAlarm only sends the broadcast, and idling the main looper runs AlarmReceiver.
        // Robolectric just records started services, so the test builds AlarmService from the
        // recorded intent and runs its start command itself.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
    }

    private Notification posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(999);
    }

    @Test
    public void alarmIsArmedForTheNext20h() {
        localTimeIs(19);
        Utils.setAlarm();
        long in = armedIn();
        // At 19:30 the next 20:00 is 30 minutes away; the lower bound allows for the milliseconds
        // spent since localTimeIs.
        assertTrue(in > 29 * MINUTE && in <= 30 * MINUTE);

        localTimeIs(20);
        Utils.setAlarm();
        // At 20:30 today's 20:00 has passed, so the alarm goes to tomorrow, 23h30 away, and the
        // second setAlarm replaces the first instead of adding one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        in = armedIn();
        assertTrue(in > 23 * HOUR + 29 * MINUTE && in <= 23 * HOUR + 30 * MINUTE);
    }

    @Test
    public void at20hTheAlarmPostsASavedReminderAndRearms() {
        Utils.saveNotifs("Quay lại chơi nhé!".getBytes(UTF_8));
        localTimeIs(20);
        Utils.setAlarm();
        alarmGoesOff();

        Notification n = posted();
        assertEquals("Game", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Quay lại chơi nhé!", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.notif, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(AppActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        armedIn();
    }

    @Test
    public void withTheAppRunningTheAlarmOnlyRearms() {
        localTimeIs(20);
        Utils.setAlarm();
        AppActivity.active = true;
        alarmGoesOff();
        assertNull(posted());
        armedIn();
    }

    @Test
    public void outside20hTheAlarmDoesNothing() {
        localTimeIs(20);
        Utils.setAlarm();
        // The clock moves to 9:30 before the alarm fires, and the test expects no reminder and no
        // alarm left armed.
        localTimeIs(9);
        alarmGoesOff();
        assertNull(posted());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void bootRearmsTheAlarm() {
        // Only the boot broadcast is sent; the test expects a receiver of the app to re-arm the
        // 20:00 alarm from it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        armedIn();
    }

    @Test
    public void reminderTextIsTheDefaultUntilTextsAreSaved() {
        assertEquals("Hello from the other side!", Utils.getNotif());
        Utils.saveNotifs("Một;Hai;Ba".getBytes(UTF_8));
        // Saved texts are split on ';' and getNotif may return any of them, so only membership is
        // checked.
        assertTrue(java.util.Arrays.asList("Một", "Hai", "Ba").contains(Utils.getNotif()));
    }
}
