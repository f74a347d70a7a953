/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.signals;

public class SignalDefaults {
    public SignalDefaults(Object... a) { }
    public static Object INSTANCE;
}
