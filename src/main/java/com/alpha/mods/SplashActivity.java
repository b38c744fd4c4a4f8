/*
 * Starts ad loading and, while the user's consent status is still unknown, runs the ad consent
 * flow. onCreate calls AdManager.loadAd on every launch, then stops early unless
 * ConsentInformation reports UNKNOWN. Only then does it build a listener, log the test-device hint
 * and start a ConsentInfoUpdateTask for the publisher id. The listener forwards a known choice to
 * StartAppSDK, or builds and loads a ConsentForm when the status is still unknown and the stored
 * preference is not set.
 */
package com.alpha.mods;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import app.ads.AdManager;
import app.ui.ConsentListener;

import androidx.fragment.app.FragmentActivity;

import com.alpha.mods.dragons.advanced.R;
import com.alpha.mods.utilities.MyApp;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class SplashActivity extends FragmentActivity {

    /**
     * Read once when the class loads, so MyApp.appContext must already be set; MyApp.onCreate
     * assigns it before doing anything else.
     */
    public static final String privacyUrl = MyApp.appContext.getString(R.string.privacy_url);
    public ConsentForm consentForm = null;

    static {
        // The interstitial unit id is read here but its value is not kept.
        MyApp.appContext.getString(R.string.interstitial_ad_unit_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager.loadAd(SplashActivity.this);
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.publisher_id)};
        // A stored PERSONALIZED or NON_PERSONALIZED status skips the whole update, so the form can
        // only appear while the choice is unknown.
        if(!consentInformation.getConsentStatus().equals(ConsentStatus.UNKNOWN)){
            return;
        }
        ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Consent is handled only when the location is in the EEA or unknown; otherwise the
                // callback does nothing.
                if (consentInformation.loadConsentData().isRequestLocationInEeaOrUnknown()) {
                    switch (consentStatus) {
                        case PERSONALIZED:
                            // Personalized consent is passed with the final flag false and
                            // non-personalized consent below with it true; the current time stamps
                            // the choice.
                            StartAppSDK.setUserConsent(getApplicationContext(),
                                    "pas",
                                    System.currentTimeMillis(),
                                    false);
                            break;
                        case NON_PERSONALIZED:
                            StartAppSDK.setUserConsent(getApplicationContext(),
                                    "pas",
                                    System.currentTimeMillis(),
                                    true);
                            break;
                        case UNKNOWN:
                            // The form is built only when this preference is absent or false; a
                            // true value skips building and leaves consentForm as it was.
                            if (!PreferenceManager.getDefaultSharedPreferences(SplashActivity.this)
                                    .getBoolean("pref consent pers", false)) {
                                URL privacyUrlObj = null;
                                try {
                                    privacyUrlObj = new URL(privacyUrl);
                                } catch (MalformedURLException e2) {
                                    // On a bad URL only the message is logged, and privacyUrlObj
                                    // is still null when it is handed to the builder.
                                    Log.e("MainActivity", e2.getLocalizedMessage());
                                }
                                consentForm = new ConsentForm.Builder(SplashActivity.this, privacyUrlObj)
                                        .withListener(new ConsentListener(SplashActivity.this))
                                        .withPersonalizedAdsOption()
                                        .withNonPersonalizedAdsOption().build();
                            }
                            // The form may not have been built in this call; this check avoids
                            // calling load() on null.
                            if (consentForm != null) {
                                consentForm.load();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
            }
        };
        if (consentInformation.isTestDevice()) {
            Log.i(ConsentInformation.class.getSimpleName(), "This " + "request is sent from a test device.");
        } else {
            String deviceId = consentInformation.getHashedDeviceId();
            Log.i(ConsentInformation.class.getSimpleName(), "Use " + "ConsentInformation.getInstance(context).addTestDevice(\""
                    + deviceId + "\") to get test ads on this device.");
        }
        // The task fetches consent configuration for the listed publisher ids and reports the
        // result through the listener above.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener).execute();
    }

}
