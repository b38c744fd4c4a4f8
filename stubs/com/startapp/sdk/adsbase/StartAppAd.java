// Stand-in for the StartApp SDK's ad entry point: there is no ad to show in this build, so
// showAd only logs and counts the call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    private static int showAdCount;

    public static void showAd(Context context) {
        showAdCount++;
        Log.i("StartApp", "showAd: no ad to show in this build");
    }

    /** How many times showAd was called in this process. */
    public static int getShowAdCount() {
        return showAdCount;
    }
}
