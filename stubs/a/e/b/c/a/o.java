// Stand-in for the Google Mobile Ads SDK's entry points (obfuscated name o): no ad server here,
// so initialisation only logs and reports a status; f is a plain not-null check.
package a.e.b.c.a;

import a.e.b.c.a.z.b_2;
import a.e.b.c.a.z.c_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class o {

    private o() {
    }

    /** Initialises the SDK: logs, then answers the listener on the main thread. */
    public static void j(Context context, final c_2 listener) {
        f(context, "Context cannot be null.");
        Log.i("Ads", "Mobile Ads initialised without an ad server; every ad load will fail.");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2("No ad server in this build"));
            }
        });
    }

    /** Returns value, or throws NullPointerException(message) when it is null. */
    public static <T> T f(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
