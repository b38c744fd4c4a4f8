// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated name yc): no
// ad server and no adapters here, so there is nothing for it to create.
package a.e.b.c.e.a;

public class yc {
}
