// Stand-in for the Consent SDK's ConsentFormListener: callbacks of a ConsentForm.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public ConsentFormListener() {
    }

    /** The form was closed with the chosen status. */
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    /** The form could not be loaded or shown. */
    public void b(String errorDescription) {
    }

    /** The form was loaded. */
    public void c() {
    }

    /** The form was opened. */
    public void d() {
    }
}
