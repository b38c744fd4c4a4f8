// Stand-in for the Google Mobile Ads SDK's app-open ad loader (obfuscated name t): no ad server
// here, so u answers the listener's failure with "no fill", unless a test set
// AppOpenAd.fillNextLoad, which u consumes to answer loaded with a new ad. Answers are
// posted on the main thread.
package a.e.b.c.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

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
        final boolean fill = AppOpenAd.fillNextLoad;
        AppOpenAd.fillNextLoad = false;
        if (target == null) {
            Log.w(TAG, "Load for " + adUnitId + " has no listener; nothing to answer");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    target.b(new AppOpenAd(adUnitId));
                } else {
                    LoadAdError error = new LoadAdError(LoadAdError.NO_FILL, "No fill: no ad server in this build");
                    Log.w(TAG, "App open ad " + adUnitId + " failed to load: " + error.getMessage());
                    target.a(error);
                }
            }
        });
    }
}
