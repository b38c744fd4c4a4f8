// Stand-in for the Google Mobile Ads SDK's AppOpenAd: no ad server here; loads go through the
// a.e.b.c.e.a loader, which fills one only when a test set fillNextLoad. A filled ad's show
// reports "shown" then "dismissed", posted on the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    /** When true, the next app-open load consumes it (sets it back to false) and succeeds. */
    public static boolean fillNextLoad;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenCallback;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: reports "shown" then "dismissed" on the main thread. */
    public void show(Activity activity) {
        // Activity ignored and nothing drawn; the SDK shows the ad over it.
        FullScreenContentCallback.showThenDismiss(fullScreenCallback);
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
