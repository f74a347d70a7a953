/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs its tasks one after another on a thread of its own. */
public class BaseExecutor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public BaseExecutor(ExecutorNode parent, boolean immediate) {
    }

    public Future<Void> submit(Runnable runnable) {
        return service.submit(runnable, null);
    }

    public void execute(ExecutorTask task) {
        service.execute(task);
    }
}
