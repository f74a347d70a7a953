/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class CacheSourceFactory {
    public CacheSourceFactory(Object... a) { }
    public static Object INSTANCE;
}
