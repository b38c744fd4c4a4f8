// Stand-in for the StartApp SDK's consent setter: no ad server here, so it only logs the consent.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void setUserConsent(Context context, String type, long timestamp,
                                      boolean enabled) {
        Log.i("StartApp", "User consent " + type + " = " + enabled + " at " + timestamp);
    }
}
