// Stand-in for the Facebook SDK: it only says which Graph API version the app sets.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    public static void setGraphApiVersion(String version) {
        Log.i("FacebookSdk", "Graph API version " + version);
    }
}
