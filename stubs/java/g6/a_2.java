/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package g6;

public class a_2 {
    public d6.p2_2 a;
}
