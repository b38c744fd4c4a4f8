// Stand-in for the rating dialog library's text holder: a literal text or a string resource.
package a.a.a;

import android.content.Context;

import java.io.Serializable;

public class h implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The text, used when non-null. */
    public String a;
    /** A string resource id, 0 = none. */
    public int b;

    public h() {
    }

    public h(String a, int b) {
        this.a = a;
        this.b = b;
    }

    /** The text: a if set, else the string resource b, else null. */
    public String resolve(Context context) {
        if (a != null) {
            return a;
        }
        return b != 0 ? context.getString(b) : null;
    }
}
