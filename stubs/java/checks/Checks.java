/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package checks;

public class Checks {
    public Checks(Object... a) { }
    public static <T> T checkNotNull(Object... a) { return null; }
    public static <T> T notNull(Object... a) { return null; }
}
