// Stand-in for the Google Mobile Ads SDK's app-open load listener (obfuscated name wm2):
// forwards the loader's answer to the app's load callback.
package a.e.b.c.e.a;

import a.e.b.c.a.m;
import a.e.b.c.a.v.a_2;

public class wm2 {

    private final a_2.a_3 callback;
    private final String adUnitId;

    public wm2(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** The load failed. */
    public void a(m error) {
        callback.a(error);
    }

    /** The load succeeded. */
    public void b(a_2 ad) {
        callback.b(ad);
    }
}
