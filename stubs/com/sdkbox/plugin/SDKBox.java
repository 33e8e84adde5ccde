// Stand-in for the SDKBox plug-in hub: no plug-in is installed, so it takes no activity result
// and no back key; the other calls only say that they reached it.
package com.sdkbox.plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class SDKBox {
    private static final String TAG = "SDKBox";

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean onBackPressed() {
        return false;
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }
}
