// Stand-in for the Google Mobile Ads SDK's client singleton (obfuscated name mt2): holds the
// client API the app passes to the loader builder.
package a.e.b.c.e.a;

public class mt2 {

    public static final mt2 j = new mt2();

    public final kt2 b = new kt2();

    private mt2() {
    }
}
