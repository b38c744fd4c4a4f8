// Stand-in for the Google Mobile Ads SDK's initialisation status (obfuscated name b_2): no ad
// server here; it only carries a description of the state.
package a.e.b.c.a.z;

public class b_2 {

    private final String description;

    public b_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
