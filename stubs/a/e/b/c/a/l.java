// Stand-in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name l):
// no ad server here; the stand-in full-screen ads call it when shown and dismissed.
package a.e.b.c.a;

public abstract class l {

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
