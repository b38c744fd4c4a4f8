// Stand-in for the Google Mobile Ads SDK's app-open request builder (obfuscated name i1):
// no ad server here; it collects the test device ids for the request.
package a.e.b.c.e.a;

import java.util.LinkedHashSet;

public class i1 {

    /** Test device ids. */
    public final LinkedHashSet<String> d = new LinkedHashSet<>();
}
