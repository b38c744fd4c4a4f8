// Stand-in for the rating dialog library's builder: the dialog's configuration, passed to
// the dialog fragment as a Serializable.
package a.a.a;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public int a_5;          // number of stars
    public int b;            // default rating
    public h c;              // positive button text
    public h d_4;            // negative button text
    public h e_3;            // neutral button text
    public h f;              // title
    public h g;              // description
    public h h;              // default comment
    public h i;              // comment hint
    public boolean j;        // comment input enabled
    public int k;            // star colour res
    public int l;            // note description text colour res
    public int m;            // title text colour res
    public int n;            // description text colour res
    public int o;            // hint text colour res
    public int p;            // comment text colour res
    public int q;            // comment background colour res
    public int r;            // window animation style res
    public ArrayList<String> s; // note descriptions, one per star count
    public Boolean t;        // cancelable
    public Boolean u;        // canceled on touch outside

    /** Bit n of mask set means parameter n is left at its default. */
    public b_2(int a_5, int b, h c, h d_4, h e_3, h f, h g, h h, h i, boolean j, int k, int l,
               int m, int n, int o, int p, int q, int r, ArrayList<String> s, Boolean t,
               Boolean u, int mask) {
        this.a_5 = isDefault(mask, 0) ? 5 : a_5;
        this.b = isDefault(mask, 1) ? 0 : b;
        this.c = isDefault(mask, 2) ? new h() : c;
        this.d_4 = isDefault(mask, 3) ? new h() : d_4;
        this.e_3 = isDefault(mask, 4) ? new h() : e_3;
        this.f = isDefault(mask, 5) ? new h() : f;
        this.g = isDefault(mask, 6) ? new h() : g;
        this.h = isDefault(mask, 7) ? new h() : h;
        this.i = isDefault(mask, 8) ? new h() : i;
        this.j = isDefault(mask, 9) ? true : j;
        this.k = isDefault(mask, 10) ? 0 : k;
        this.l = isDefault(mask, 11) ? 0 : l;
        this.m = isDefault(mask, 12) ? 0 : m;
        this.n = isDefault(mask, 13) ? 0 : n;
        this.o = isDefault(mask, 14) ? 0 : o;
        this.p = isDefault(mask, 15) ? 0 : p;
        this.q = isDefault(mask, 16) ? 0 : q;
        this.r = isDefault(mask, 17) ? 0 : r;
        this.s = isDefault(mask, 18) ? new ArrayList<String>() : s;
        this.t = isDefault(mask, 19) ? Boolean.TRUE : t;
        this.u = isDefault(mask, 20) ? Boolean.TRUE : u;
    }

    private static boolean isDefault(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }
}
