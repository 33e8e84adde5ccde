/*
 * Hosts the Cocos2d-x game as its activity and passes lifecycle, back-press and activity-result
 * events to SDKBox and then Utils. onCreate stores the instance in the static thiz and points
 * Utils.mContext at it before arming Utils' alarm and ads. restartGame depends on thiz being set.
 * The static active flag lets other code ask whether this activity is started.
 */
package com.cyralia.f5;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.sdkbox.plugin.SDKBox;

import org.cocos2dx.lib.Cocos2dxActivity;

import utils.Utils;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate; restartGame dereferences it, so it cannot run before an instance exists.
     */
    static AppActivity thiz;
    /**
     * True from onCreate or onResume until onStop or onDestroy; onPause leaves it true.
     */
    public static boolean active = false;
    public static boolean isAppRunning () {
        return active;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code Utils.REQID is the invite flow and goes only to Utils; other codes go to
        // SDKBox first, and super sees only those SDKBox does not handle.
        if (requestCode == Utils.REQID)
        {
            Utils.handleInviteResult(resultCode);
        }
        else if (!SDKBox.onActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void restartGame() {
        Intent mStartActivity = new Intent(thiz, AppActivity.class);
        // Fixed request code; with FLAG_CANCEL_CURRENT, a repeat restart replaces any earlier
        // pending relaunch.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(thiz, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)thiz.getSystemService(Context.ALARM_SERVICE);
        // From KitKat, set may defer and batch alarms, so setExact keeps the relaunch about 100 ms
        // after exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mgr.setExact(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        } else {
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        }
        // Ends the process right after arming, so the alarm starts a fresh AppActivity.
        System.exit(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Assigned before super.onCreate so restartGame still works if native startup fails below.
        thiz = this;
        active = true;
        try {
            Log.i("fplay2 JAVA:","super");
            super.onCreate(savedInstanceState);
        }catch (UnsatisfiedLinkError e){
            // A dialog whose one button calls restartGame is shown, and execution still continues
            // to SDKBox.init.
            new AlertDialog.Builder(this)
                    .setTitle("Bộ nhớ bị đầy")
                    .setMessage("Bộ nhớ bị đầy, bạn vui lòng tắt bớt các chương trình khác.")
                    .setNeutralButton("Thử lại",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    restartGame();
                                }
                            })
                    .setIcon(R.drawable.notif)
                    .show();
        }
        SDKBox.init(this);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before setAlarm and initAds so those calls see this activity.
        Utils.mContext = this;

        Utils.setAlarm();
        Utils.initAds();
        FacebookSdk.setGraphApiVersion("v2.12");

    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKBox.onStart();
        Utils.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKBox.onPause();
        Utils.onPause();
    }

    @Override
    public void onBackPressed() {
        // SDKBox gets back first, Utils only if SDKBox did not consume it, and default handling
        // only if neither did.
        if (!SDKBox.onBackPressed() && !Utils.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        active = true;
        super.onResume();
        SDKBox.onResume();
        Utils.onResume();
    }

    @Override
    public void onDestroy() {
        active = false;
        super.onDestroy();
        Utils.onDestroy();
    }

    @Override
    public void onStop() {
        active = false;
        super.onStop();
        SDKBox.onStop();
        Utils.onStop();
    }

}
