/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package util;

public final class FlagUtils {
    public static boolean matches(int flag, int value) {
        return flag == value;
    }
}
