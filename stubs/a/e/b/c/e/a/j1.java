// Stand-in for the Google Mobile Ads SDK's built app-open request (obfuscated name j1): no ad
// server here; it keeps a copy of the builder's test device ids.
package a.e.b.c.e.a;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class j1 {

    public final Set<String> testDeviceIds;

    public j1(i1 builder) {
        this.testDeviceIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.d));
    }
}
