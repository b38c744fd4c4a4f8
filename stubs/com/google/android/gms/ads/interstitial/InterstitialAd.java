// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad server here, so a load fails
// with "no fill" unless a test set fillNextLoad; a filled ad's show reports "shown" then
// "dismissed". Every answer is posted on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    /** When true, the next load consumes it (sets it back to false) and succeeds. */
    public static boolean fillNextLoad;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenCallback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the unit and answers the callback on the main thread. */
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                } else {
                    LoadAdError error = new LoadAdError(LoadAdError.NO_FILL, "No fill: no ad server in this build");
                    Log.w(TAG, "Interstitial " + adUnitId + " failed to load: " + error.getMessage());
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: reports "shown" then "dismissed" on the main thread. */
    public void show(Activity activity) {
        // The activity is ignored and nothing appears on screen, unlike the SDK, which displays
        // the ad over that activity.
        FullScreenContentCallback.showThenDismiss(fullScreenCallback);
    }
}
