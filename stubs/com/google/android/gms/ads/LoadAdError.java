// Stand-in for the Google Mobile Ads SDK's LoadAdError: no ad server here; every failed load
// reports one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** Code used for a load that found no ad. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
