/*
 * Executor that configures its base with null and true and forwards submit and execute to it
 * unchanged.
 */
package app.analytics;

import java.util.concurrent.Future;

public class BackgroundExecutor extends BaseExecutor {
    public BackgroundExecutor() {
        super(null, true);
    }

    @Override
    public final Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public final void execute(ExecutorTask task) {
        super.execute(task);
    }
}
