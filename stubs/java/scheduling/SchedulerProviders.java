/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package scheduling;

public class SchedulerProviders {
    public SchedulerProviders(Object... a) { }
    public static Object scheduler;
}
