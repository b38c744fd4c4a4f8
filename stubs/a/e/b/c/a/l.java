// Stand-in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name l):
// no ad server here; the stand-in full-screen ads call it when shown and dismissed.
package a.e.b.c.a;

import android.os.Handler;
import android.os.Looper;

public abstract class l {

    /** How the stand-in full-screen ads show: "shown", then "dismissed", on the main thread. */
    public static void showThenDismiss(final l callback) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.c();
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
    }

    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
