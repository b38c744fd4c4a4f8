// Stand-in for the Consent SDK's ConsentInfoUpdateListener: answers a consent info update.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The consent info was updated; status is the current consent status. */
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
