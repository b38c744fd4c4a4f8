/*
 * Keeps at most one loaded interstitial in a static field and shows it, or shows a StartApp ad
 * when none is ready. loadAd requests an ad for the single configured unit id and stores it on
 * success. The AdDismissCallback attached to that ad clears the field once it shows and calls
 * loadAd again when it is dismissed. loadAd therefore has to run once before showAd can ever use
 * an interstitial.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.alpha.mods.dragons.advanced.R;
import com.alpha.mods.utilities.MyApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdManager {
    public static InterstitialAd interstitialAd;
    public static AdManager instance;
    /**
     * Read through MyApp.appContext when the class is initialized, so that context must already be
     * set before AdManager is first used.
     */
    public static final String[] adUnitIds = {
            MyApp.appContext.getString(R.string.interstitial_ad_unit_id),
    };


    public static AdManager getInstance() {
        if(instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Loads an interstitial ad. Once loaded, a callback is attached that loads the next ad
     * when the shown one is dismissed.
     */
    public static void loadAd(final Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                adUnitIds[0],
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("adsUtilities", adError.getMessage());
                        // Clearing the field on failure sends later showAd calls to the StartApp
                        // fallback.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity));
                        Log.i("adsUtilities", "onAdLoaded");
                    }
                });
    }

    /**
     * The interstitial is used only while one is loaded; otherwise StartApp's ad is shown with the
     * application context rather than the activity.
     */
    public void showAd(final Activity activity) {
        if(interstitialAd != null) {
            interstitialAd.show(activity);
            Log.e("adsUtilities", "i can show");
        } else {
            Log.e("adsUtilities", "startapp");
            StartAppAd.showAd(activity.getApplicationContext());
        }
        Log.e( "adsUtilities","ads show");
    }

}
