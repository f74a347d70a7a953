/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package h6;

public class CacheSourceFactory {
    public CacheSourceFactory(Object... a) { }
    public static Object INSTANCE;
}
