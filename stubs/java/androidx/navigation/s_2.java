/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package androidx.navigation;

public class s_2 {
    public s_2(Object... a) { }
    public static final Direct f = new Direct();
    /** The ads SDK's direct executor, which its graphs also use as their clock. */
    public static class Direct extends app.injection.DispatcherFactory implements app.injection.TimeSource, app.injection.TaskExecutor, app.injection.DirectExecutorFactory, app.injection.TaskService, app.injection.ClockSupplier {
        public <T> T submit(Object... a) { return null; }
    }
}
