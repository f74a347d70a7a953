/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class FragmentDefaults {
    public FragmentDefaults(Object... a) { }
    public static TaskScheduler SCHEDULER;
    public static Object PROVIDER;
}
