/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package signals;

public class SignalProviders {
    public SignalProviders(Object... a) { }
    public static Object signalsSource;
}
