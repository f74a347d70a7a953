/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkStateMonitor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        service.execute(task);
    }

    public static class UpdateTask implements Runnable {
        public final NetworkStateMonitor monitor;
        public final Object state;

        public UpdateTask(NetworkStateMonitor monitor, Object state) {
            this.monitor = monitor;
            this.state = state;
        }

        @Override
        public void run() {
        }
    }
}
