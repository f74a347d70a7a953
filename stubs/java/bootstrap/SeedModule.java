/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package bootstrap;

public class SeedModule {
    public SeedModule(Object... a) { }
    public static Object sharedFactory;
}
