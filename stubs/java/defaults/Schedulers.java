/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package defaults;

public class Schedulers {
    public Schedulers(Object... a) { }
    public static app.injection.StaticFactory FACTORY;
}
