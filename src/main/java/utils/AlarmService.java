/*
 * Handles each start of this service by re-arming the game's alarm and, when the game is not
 * running, posting a reminder notification. When Utils reports the game running, it only calls
 * Utils.setAlarm. Otherwise, it notifies only during the hour Utils.HOUR24, with text from
 * Utils.getNotif and a tap that opens Utils.mainclass, and then re-arms. Both paths first point
 * Utils.mContext at this service.
 */
package utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;

public class AlarmService extends Service {

    /**
     * The first handler uses the main looper; onCreate swaps in one on a background thread.
     */
    private Handler mHandler = new Handler(); // handler for our thread

    @Override
    public void onCreate() {
        HandlerThread ht = new HandlerThread("alarm_service");  // start a new thread with name
        // Started before getLooper, which returns null for an unstarted thread.
        ht.start();
        mHandler = new Handler(ht.getLooper());                 // initialize the handler
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Utils.isAppRunning()) {
            Utils.mContext = this;
            Utils.setAlarm();
        } else {
            Utils.mContext = this;
            // HOUR_OF_DAY runs 0 to 23 in the default time zone, so with HOUR24 of 20, only a
            // start between 20:00 and 20:59 notifies.
            Calendar c = Calendar.getInstance(new Locale("en", "vn"));
            c.setTimeInMillis(System.currentTimeMillis());
            // Notifies only when the hour is Utils.HOUR24; outside that hour this branch posts
            // nothing and does not re-arm the alarm.
            if (c.get(Calendar.HOUR_OF_DAY) == Utils.HOUR24) {
                Log.i("fplay JAVA", "AlarmService: " + c.getTime());
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                String desc = Utils.getNotif();
                // Title and icon are looked up by name in Utils.packageName, not through R
                // constants.
                int idTitle = this.getResources().getIdentifier("app_name", "string", Utils.packageName);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(this.getResources().getIdentifier("notif", "drawable", Utils.packageName))
                                .setContentTitle(this.getResources().getString(idTitle))
                                .setContentText(desc)
                                .setAutoCancel(true)
                                .setLocalOnly(true)
                                .setSound(alarmSound)
                                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
                Intent resultIntent = new Intent(this, Utils.mainclass);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                // The parent stack shapes back navigation from the opened screen.
                stackBuilder.addParentStack(Utils.mainclass);
                stackBuilder.addNextIntent(resultIntent);
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent);
                NotificationManager mNotificationManager =
                        (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                // Fixed id 999, so a new reminder replaces an undismissed one.
                mNotificationManager.notify(999, mBuilder.build());
                Utils.setAlarm();
            }

        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Drops pending callbacks and ends the handler thread.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quit();
    }

}
