/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package scheduling;

public class ListeningSchedulerFactory {
    public ListeningSchedulerFactory(Object... a) { }
    public static Object instance;
}
