/*
 * Filters incoming events through the dispatcher and hands accepted ones to its executor, instead
 * of handling them on the calling thread.
 */
package app.injection;

import java.util.Map;

public final class ExecutorEventListener implements MessageHandler {
    public final EventDispatcher dispatcher;

    @Override
    public final void onEvent(Object source, Map params) {
        if (!EventDispatcher.shouldHandle(this.dispatcher, params)) {
            return;
        }

        // The task keeps a reference to this listener; variant 1 selects its behaviour.
        this.dispatcher.executor.execute(new ListenerTask(this, 1));
    }

    public ExecutorEventListener(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
