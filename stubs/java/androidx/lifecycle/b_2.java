/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package androidx.lifecycle;

public class b_2 {
    public b_2(Object... a) { }
    public static Object g;
}
