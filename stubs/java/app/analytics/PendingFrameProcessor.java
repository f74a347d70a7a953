/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.util.ArrayDeque;
import java.util.Queue;

public class PendingFrameProcessor {
    public int state;
    public final FrameStorage storage = new FrameStorage();
    public final Queue<QueuedFrame> pendingFrames = new ArrayDeque<>();

    public void process(QueuedFrame frame) {
        FrameStorage.store(storage, frame);
    }

    public static class InitTask {
        public static class StoreDoneCallback implements StoreCallback {
            public final PendingFrameProcessor processor;

            public StoreDoneCallback(PendingFrameProcessor processor) {
                this.processor = processor;
            }
        }
    }
}
