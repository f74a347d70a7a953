/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package scheduling;

public class SchedulerFactories {
    public SchedulerFactories(Object... a) { }
    public static Object INSTANCE;
}
