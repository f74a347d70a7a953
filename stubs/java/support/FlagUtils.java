/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package support;

public final class FlagUtils {
    public static boolean isSame(int flag, int value) {
        return flag == value;
    }
}
