/*
 * Handles consent form events for a SplashActivity. Once the form has loaded, it is shown through
 * the activity's consentForm field. When the form closes, the chosen status is stored as a boolean
 * default shared preference. Form errors appear as a long toast.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.widget.Toast;

import com.alpha.mods.SplashActivity;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentListener extends ConsentFormListener {

    public final SplashActivity activity;

    public ConsentListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConsentFormClosed(final ConsentStatus status, final Boolean userPrefersAdFree) {
        // Only PERSONALIZED stores true; every other status stores false under the same key, so
        // the preference always holds the latest choice.
        if (status == ConsentStatus.PERSONALIZED) {
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("pref consent pers", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("pref consent pers", false).apply();
        }
    }

    @Override
    public void onConsentFormError(final String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConsentFormLoaded() {
        // If the activity has not assigned consentForm by the time loading completes, nothing is
        // shown.
        if (this.activity.consentForm != null) {
            this.activity.consentForm.show();
        }
    }

    @Override
    public void onConsentFormOpened() {
    }
}
