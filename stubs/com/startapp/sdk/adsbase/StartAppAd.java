// Stand-in for the StartApp SDK's ad entry point: there is no ad to show in this build, so
// showAd only logs.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartApp", "showAd: no ad to show in this build");
    }
}
