// Stand-in for the rating dialog library's argument check helper.
package a.a.a.i;

public class a_2 {

    /** Throws IllegalArgumentException(message) when condition is false. */
    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
