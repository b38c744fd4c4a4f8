// Stand-in for the Google Mobile Ads SDK's app-open orientation setting (obfuscated name xs2).
package a.e.b.c.e.a;

public class xs2 {

    private final int orientation;

    public xs2(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
