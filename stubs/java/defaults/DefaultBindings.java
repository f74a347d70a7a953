/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package defaults;

public class DefaultBindings {
    public DefaultBindings(Object... a) { }
    public static Object defaultFactory;
}
