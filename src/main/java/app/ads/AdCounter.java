/*
 * Holds a single shared static int counter that starts at zero.
 */
package app.ads;

public class AdCounter {
    public static int count = 0;
}
