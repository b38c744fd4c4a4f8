// Stand-in for the Google Mobile Ads SDK's log helper (obfuscated name a_2): writes to the
// Android log.
package a.e.b.c.a.y;

import android.util.Log;

public class a_2 {

    private static final String TAG = "Ads";

    private a_2() {
    }

    /** Logs an error. */
    public static void s2(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /** Logs a warning. */
    public static void N2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
