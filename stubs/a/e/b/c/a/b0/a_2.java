// Stand-in for the Google Mobile Ads SDK's interstitial ad (obfuscated name a_2): no ad server
// here, so a load fails with "no fill" unless a test set fillNextLoad; a filled ad's show
// reports "shown" then "dismissed". Every answer is posted on the main thread.
package a.e.b.c.a.b0;

import a.e.b.c.a.l;
import a.e.b.c.a.m;
import a.e.b.c.a.o;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class a_2 {

    private static final String TAG = "InterstitialAd";

    /** When true, the next load consumes it (sets it back to false) and succeeds. */
    public static boolean fillNextLoad;

    private final String adUnitId;
    private l fullScreenCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the unit and answers the callback on the main thread. */
    public static void a(Context context, final String adUnitId, AdRequest request,
                         final b_2 callback) {
        o.f(context, "Context cannot be null.");
        o.f(adUnitId, "AdUnitId cannot be null.");
        o.f(request, "AdRequest cannot be null.");
        o.f(callback, "LoadCallback cannot be null.");
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.b(new a_2(adUnitId));
                } else {
                    m error = new m(m.NO_FILL, "No fill: no ad server in this build");
                    Log.w(TAG, "Interstitial " + adUnitId + " failed to load: " + error.b);
                    callback.a(error);
                }
            }
        });
    }

    /** Sets the callback told when this ad is shown and dismissed. */
    public void b(l callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: reports "shown" then "dismissed" on the main thread. */
    public void d(Activity activity) {
        l.showThenDismiss(fullScreenCallback);
    }
}
