package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the OneSignal push SDK: start-up only logs; no push service is reached. */
public final class OneSignal {
    private static Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        Log.i("OneSignal", "initWithContext " + appContext.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "setAppId " + appId);
    }
}
