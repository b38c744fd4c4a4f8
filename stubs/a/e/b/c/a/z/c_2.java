// Stand-in for the Google Mobile Ads SDK's initialisation listener (obfuscated name c_2).
package a.e.b.c.a.z;

public interface c_2 {

    /** Called once initialisation is done. */
    void a(b_2 status);
}
