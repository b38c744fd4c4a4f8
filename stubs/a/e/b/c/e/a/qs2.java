// Stand-in for the Google Mobile Ads SDK's ad size spec (obfuscated name qs2): no ad server
// here; only names the format the loader is built for.
package a.e.b.c.e.a;

public class qs2 {

    public final String format;

    private qs2(String format) {
        this.format = format;
    }

    /** The size used by app-open ads. */
    public static qs2 b() {
        return new qs2("app_open");
    }
}
