// Stand-in for the Google Mobile Ads SDK's app-open load listener (obfuscated name wm2):
// forwards the loader's answer to the app's load callback.
package a.e.b.c.e.a;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class wm2 {

    private final AppOpenAd.AppOpenAdLoadCallback callback;
    private final String adUnitId;

    public wm2(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** The load failed. */
    public void a(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }

    /** The load succeeded. */
    public void b(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
