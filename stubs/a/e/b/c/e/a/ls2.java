// Stand-in for the Google Mobile Ads SDK's request parcel (obfuscated name ls2): no ad server
// here; it is what the loader t receives: the request and the app's package name.
package a.e.b.c.e.a;

public class ls2 {

    public final String packageName;
    public final j1 request;

    public ls2(String packageName, j1 request) {
        this.packageName = packageName;
        this.request = request;
    }
}
