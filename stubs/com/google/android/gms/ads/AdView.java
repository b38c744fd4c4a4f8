// Stand-in for the Google Mobile Ads SDK's banner view: no ad server here, so every load fails
// with "no fill", which is logged on the main thread, and the view stays empty and gone.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
        // No ad ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Remembers the request, then reports the failed load on the main thread. */
    public void loadAd(AdRequest request) {
        // Size and unit ID go unchecked; the SDK's AdView throws when either is unset.
        lastRequest = request;
        final String unit = adUnitId;
        final AdSize size = adSize;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "Banner " + unit + " (" + size + ") failed to load: "
                        + "No fill: no ad server in this build");
            }
        });
    }

    /** The request passed to the latest loadAd call, or null before any. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
