/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/** Keeps the frames it is handed. */
public class FrameStorage {
    public final ReentrantLock lock = new ReentrantLock();
    public final List<QueuedFrame> frames = new ArrayList<>();

    public static void store(FrameStorage storage, QueuedFrame frame) {
        storage.frames.add(frame);
    }

    public void refresh() {
    }
}
