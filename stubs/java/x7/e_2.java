/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package x7;

public class e_2 {
    public final g6.a_2 sdk;
    public final c8.d_2 listener;

    public e_2(g6.a_2 sdk, c8.d_2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
