package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The daily alarm's broadcast; AlarmService posts the reminder and re-arms the alarm.
        context.startService(new Intent(context, AlarmService.class));
    }
}
