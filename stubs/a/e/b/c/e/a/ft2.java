// Stand-in for the Google Mobile Ads SDK's app-open loader builder (obfuscated name ft2): keeps
// what the app passes in and builds the loader t for that ad unit.
package a.e.b.c.e.a;

import android.content.Context;

public class ft2 {

    private final qs2 size;
    private final String adUnitId;

    /** The client API and adapter creator have nothing to do without an ad server. */
    public ft2(kt2 api, Context context, qs2 size, String adUnitId, yc adapterCreator) {
        this.size = size;
        this.adUnitId = adUnitId;
    }

    /** Builds the loader for this ad unit. */
    public t d(Context context, boolean flag) {
        return new t(adUnitId, size);
    }
}
