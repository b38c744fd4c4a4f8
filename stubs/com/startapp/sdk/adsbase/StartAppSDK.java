// Stand-in for the StartApp SDK's consent setter: no ad server here, so it logs the consent and
// keeps the last values given.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    private static String consentType;
    private static long consentTimestamp;
    private static Boolean consentEnabled;

    public static void setUserConsent(Context context, String type, long timestamp,
                                      boolean enabled) {
        consentType = type;
        consentTimestamp = timestamp;
        consentEnabled = enabled;
        Log.i("StartApp", "User consent " + type + " = " + enabled + " at " + timestamp);
    }

    /** The type of the last consent set, or null before any. */
    public static String getConsentType() {
        return consentType;
    }

    public static long getConsentTimestamp() {
        return consentTimestamp;
    }

    /** The last consent value set, or null before any. */
    public static Boolean getConsentEnabled() {
        return consentEnabled;
    }
}
