/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package checks;

public class NullChecks {
    public NullChecks(Object... a) { }
    public static <T> T checkNotNull(Object... a) { return null; }
}
