/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package bindings;

public class StaticBindings {
    public StaticBindings(Object... a) { }
    public static Object storeFactory;
}
