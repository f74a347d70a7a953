/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package c8;

public interface d_2 {
}
