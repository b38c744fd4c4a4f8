// Stand-in for the Google Mobile Ads SDK's app-open ad loader (obfuscated name t): no ad server
// here, so u answers the listener's failure with "no fill", unless a test set
// a.e.b.c.a.v.a_2.fillNextLoad, which u consumes to answer loaded with a new ad. Answers are
// posted on the main thread.
package a.e.b.c.e.a;

import a.e.b.c.a.m;
import a.e.b.c.a.v.a_2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public class t {

    private static final String TAG = "AppOpenAd";

    private final String adUnitId;
    private final qs2 size;
    private xs2 orientation;
    private wm2 listener;

    public t(String adUnitId, qs2 size) {
        this.adUnitId = adUnitId;
        this.size = size;
    }

    /** Sets the orientation. */
    public void W0(xs2 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    /** Sets the listener told about the load. */
    public void E2(wm2 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Loads an ad for the request and answers the listener on the main thread. */
    public void u(ls2 request) throws RemoteException {
        final wm2 target = listener;
        final boolean fill = a_2.fillNextLoad;
        a_2.fillNextLoad = false;
        if (target == null) {
            Log.w(TAG, "Load for " + adUnitId + " has no listener; nothing to answer");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    target.b(new a_2(adUnitId));
                } else {
                    m error = new m(m.NO_FILL, "No fill: no ad server in this build");
                    Log.w(TAG, "App open ad " + adUnitId + " failed to load: " + error.b);
                    target.a(error);
                }
            }
        });
    }
}
