/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class LifecycleDefaults {
    public LifecycleDefaults(Object... a) { }
    public static Object PROVIDER;
}
