// Stand-in for the Google Mobile Ads SDK's ad error (obfuscated name a_2): no ad server here;
// it holds the error code and the message the stand-ins report.
package a.e.b.c.a;

public class a_2 {

    /** Error code. */
    public final int a;
    /** Error message. */
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
