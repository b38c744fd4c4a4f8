// Stand-in for the Google Mobile Ads SDK's banner size: no ad server here, so a size is just a
// width and height in dp that the stand-in banner view keeps.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** Height in dp given to every adaptive banner. */
    public static final int ADAPTIVE_HEIGHT_DP = 50;

    private final int widthDp;
    private final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The adaptive anchored banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
                                                                           int widthDp) {
        // Fixed height; the SDK's height varies by device.
        return new AdSize(widthDp, ADAPTIVE_HEIGHT_DP);
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp;
    }
}
