// Stand-in for the Google Mobile Ads SDK's MobileAds: no ad server here, so initialisation only
// logs and reports a status.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;

public class MobileAds {

    private MobileAds() {
    }

    /** Initialises the SDK: logs, then answers the listener on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Log.i("Ads", "Mobile Ads initialised without an ad server; every ad load will fail.");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus("No ad server in this build"));
            }
        });
    }
}
