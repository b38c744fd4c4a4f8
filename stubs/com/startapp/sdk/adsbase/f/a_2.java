// Stand-in for the StartApp SDK's error report (obfuscated name a_2): no server to send it to,
// so a report is written to the Android log.
package com.startapp.sdk.adsbase.f;

import android.content.Context;
import android.util.Log;

public class a_2 {

    private final Throwable error;

    public a_2(Throwable error) {
        this.error = error;
    }

    /** Reports the error. */
    public void a(Context context) {
        Log.e("StartApp", "Error report", error);
    }
}
