// Stand-in for the Google Mobile Ads SDK's interstitial load callback (obfuscated name b_2).
package a.e.b.c.a.b0;

import a.e.b.c.a.m;

public abstract class b_2 {

    /** The load failed. */
    public void a(m error) {
    }

    /** The load succeeded; ad is the loaded a.e.b.c.a.b0.a_2. */
    public void b(Object ad) {
    }
}
