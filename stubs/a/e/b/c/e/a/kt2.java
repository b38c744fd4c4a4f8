// Stand-in for the Google Mobile Ads SDK's client API (obfuscated name kt2): no ad server here,
// so there is nothing for it to hold.
package a.e.b.c.e.a;

public class kt2 {
}
