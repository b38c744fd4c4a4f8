/*
 * Handles an interstitial's full-screen events for AdManager: when the ad shows it clears the
 * shared ad field, and when it is dismissed it starts loading the next ad with the activity given
 * at construction, while a failure to show is only logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback of the interstitials: on dismissal it loads the next one.
 */
public class AdDismissCallback extends FullScreenContentCallback {

    public final Activity activity;

    public AdDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        AdManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

}
