/* Stand-in for kotlinx.coroutines internals the consent SDK carries (their real classes are not public) */
package app.concurrent;

import java.util.concurrent.Executor;

/** Dispatches onto an executor. */
public class ExecutorDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable block) {
        // A rejected task throws from execute here; kotlinx.coroutines' executor dispatcher
        // instead catches the rejection, cancels the job and sends the block to Dispatchers.IO.
        executor.execute(block);
    }
}
