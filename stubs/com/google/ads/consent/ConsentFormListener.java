// Stand-in for the Consent SDK's ConsentFormListener: callbacks of a ConsentForm.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public ConsentFormListener() {
    }

    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String errorDescription) {
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }
}
