/*
 * Stores one queued frame in FrameStorage under the storage's lock. If a completion callback was
 * given, it then moves that callback's PendingFrameProcessor to state 3, refreshes storage, sets
 * state 4, and feeds the processor each frame that waited meanwhile.
 */
package app.analytics;

public final class QueueDrainTask extends SafeRunnable {
    public final FrameStorage owner;
    public final QueuedFrame task;
    public final StoreCallback callback;

    public QueueDrainTask(FrameStorage owner, QueuedFrame task, PendingFrameProcessor.InitTask.StoreDoneCallback call) {
        this.owner = owner;
        this.task = task;
        this.callback = call;
    }

    @Override
    public final void execute() {
        // Storing, refreshing and draining all run under this one lock, and the finally block
        // releases it even when storing throws.
        this.owner.lock.lock();
        try {
            FrameStorage.store(owner, task);
            if (this.callback != null) {
                // The field is typed as StoreCallback but is cast back to the StoreDoneCallback
                // the constructor accepted.
                PendingFrameProcessor.InitTask.StoreDoneCallback doneCallback = (PendingFrameProcessor.InitTask.StoreDoneCallback) this.callback;
                doneCallback.processor.state = 3;
                doneCallback.processor.storage.refresh();
                doneCallback.processor.state = 4;
                PendingFrameProcessor processor = doneCallback.processor;
                // hand over every frame that queued up meanwhile
                while (processor.pendingFrames.peek() != null) {
                    QueuedFrame frame = (QueuedFrame) processor.pendingFrames.poll();
                    frame.prepare();
                    processor.process(frame);
                }
            }
        } finally {
            this.owner.lock.unlock();
        }
    }
}
