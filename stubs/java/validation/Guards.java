/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package validation;

public final class Guards {
    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
