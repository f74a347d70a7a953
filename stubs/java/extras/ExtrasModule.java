/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package extras;

public class ExtrasModule {
    public ExtrasModule(Object... a) { }
    public static Object defaultFactory;
}
