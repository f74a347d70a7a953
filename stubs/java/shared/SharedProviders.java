/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package shared;

public class SharedProviders {
    public SharedProviders(Object... a) { }
    public static Object renderTracker;
    public static Object requestSignals;
}
