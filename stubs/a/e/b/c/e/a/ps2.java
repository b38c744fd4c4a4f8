// Stand-in for the Google Mobile Ads SDK's request parcel factory (obfuscated name ps2): turns
// a built request into the ls2 the loader takes.
package a.e.b.c.e.a;

import android.content.Context;

public class ps2 {

    public static final ps2 a_5 = new ps2();

    private ps2() {
    }

    public ls2 a(Context context, j1 request) {
        return new ls2(context.getPackageName(), request);
    }
}
