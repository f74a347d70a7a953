/*
 * Executors form a parent chain, and dispatch offers a task to each ancestor's tryExecute in turn,
 * running it on the calling thread if none accepts. Subclasses supply execute, submit, schedule
 * and tryExecute. ChainedFutureTask wraps a runnable so that running it first routes it through
 * its owner, and only the re-entrant call does the work.
 */
package app.analytics;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class ChainedExecutor {
    /**
     * A ChainedFutureTask wrapping this placeholder starts in state 0, so running it skips
     * routing.
     */
    public static Runnable NO_OP_TASK = new Runnable(){

        @Override
        public final void run() {
        }
    };
    public final ChainedExecutor parent;
    public final boolean immediate;
    public final boolean enabled;

    public ChainedExecutor(ExecutorNode node, boolean immediate) {
        // An executor with no parent is disabled; otherwise it copies its parent's flag.
        boolean enabled = node != null && node.enabled;
        this.parent = node;
        this.immediate = immediate;
        this.enabled = enabled;
    }

    public final void dispatch(Runnable runnable) {
        // The walk starts at the parent, not at this executor.
        ChainedExecutor chainedExecutor = this.parent;
        while (chainedExecutor != null) {
            if (chainedExecutor.tryExecute(runnable)) return;
            chainedExecutor = chainedExecutor.parent;
        }
        runnable.run();
    }

    public abstract void execute(Runnable runnable);

    public void onTaskCreated(ChainedFutureTask chainedFutureTask) {
    }

    public abstract Future<Void> submit(Runnable runnable);

    public abstract void schedule(ScheduledTask task) throws CancellationException;

    public abstract boolean tryExecute(Runnable runnable);

    public class ChainedFutureTask
    extends FutureTask<Void> {
        public final ChainedExecutor owner = ChainedExecutor.this;
        public int state;

        public ChainedFutureTask(Runnable runnable) {
            super(runnable, null);
            if (runnable == ChainedExecutor.NO_OP_TASK) {
                this.state = 0;
                return;
            }
            this.state = 1;
        }

        @Override
        public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public final synchronized void run() {
            // In state 1 the task marks itself 2 and hands itself to the owner or its ancestors.
            // If that runs it on this thread, the re-entrant call sees 2 and falls through to
            // FutureTask.run, which does the real work. State then returns to 1.
            if (this.state == 1) {
                this.state = 2;
                if (!this.owner.tryExecute(this)) {
                    this.owner.dispatch(this);
                }
                this.state = 1;
                return;
            }
            super.run();
        }
    }

}
