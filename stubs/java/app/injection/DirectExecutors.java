/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class DirectExecutors {
    public DirectExecutors(Object... a) { }
    public static final Direct DIRECT = new Direct();
    /** The ads SDK's direct executor, which its graphs also use as their clock. */
    public static class Direct extends DispatcherFactory implements TimeSource, TaskExecutor, DirectExecutorFactory, TaskService, ClockSupplier {
        public <T> T submit(Object... a) { return null; }
    }
}
