/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package a4;

public class ExecutorFactory {
    public ExecutorFactory(Object... a) { }
    public static Object INSTANCE;
}
