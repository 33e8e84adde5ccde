/*
 * On any broadcast it receives, it points Utils at the given context and re-arms the alarm.
 */
package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.mContext = context;
        Utils.setAlarm();
    }
}
