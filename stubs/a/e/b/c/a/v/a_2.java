// Stand-in for the Google Mobile Ads SDK's app-open ad (obfuscated name a_2): no ad server here;
// loads go through the a.e.b.c.e.a loader, which fills one only when a test set fillNextLoad.
// A filled ad's show reports "shown" then "dismissed", posted on the main thread.
package a.e.b.c.a.v;

import a.e.b.c.a.l;
import a.e.b.c.a.m;

import android.app.Activity;

public class a_2 {

    /** When true, the next app-open load consumes it (sets it back to false) and succeeds. */
    public static boolean fillNextLoad;

    private final String adUnitId;
    private l fullScreenCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the callback told when this ad is shown and dismissed. */
    public void a(l callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: reports "shown" then "dismissed" on the main thread. */
    public void b(Activity activity) {
        l.showThenDismiss(fullScreenCallback);
    }

    /** Load callback for app-open ads. */
    public abstract static class a_3 {

        /** The load failed. */
        public void a(m error) {
        }

        /** The load succeeded; ad is the loaded a.e.b.c.a.v.a_2. */
        public void b(Object ad) {
        }
    }
}
