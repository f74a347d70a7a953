/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package executors;

public class ExecutorFactory {
    public ExecutorFactory(Object... a) { }
    public static Object instance;
}
