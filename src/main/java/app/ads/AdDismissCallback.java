package app.ads;

import a.e.b.c.a.l;

import android.app.Activity;
import android.util.Log;

/**
 * Full-screen content callback: a() on dismissal, b() on failure to show, c() when shown.
 */
public class AdDismissCallback extends l {

    public final Activity activity;

    public AdDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // Requests the next interstitial as soon as this one closes, so one is ready for the next
        // showAd.
        AdManager.loadAd(activity);
    }

    @Override
    public void b(a.e.b.c.a.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Clears the shown ad so showAd cannot show the same instance twice.
        AdManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
