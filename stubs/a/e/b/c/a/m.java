// Stand-in for the Google Mobile Ads SDK's load error (obfuscated name m): no ad server here;
// every failed load reports one, with its message in field b.
package a.e.b.c.a;

public class m extends a_2 {

    /** Code used for a load that found no ad. */
    public static final int NO_FILL = 3;

    public m(int code, String message) {
        super(code, message);
    }
}
