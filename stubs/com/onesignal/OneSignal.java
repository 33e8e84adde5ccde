// Stand-in for the OneSignal push service: no server; it says how it was set up and whether the
// device is subscribed.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private static final String TAG = "OneSignal";

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        Log.i(TAG, "subscription " + (enable ? "on" : "off"));
    }

    public static final class Builder {
        private OSInFocusDisplayOption inFocusDisplaying;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        /**
         * Only logs the chosen options, unlike OneSignal's real init, which starts the SDK.
         */
        public void init() {
            Log.i(TAG, "initialized: in focus " + inFocusDisplaying
                    + ", unsubscribe when notifications are disabled " + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
