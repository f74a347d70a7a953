/*
 * Collects startup timing and memory readings into a string map and later logs them as one event.
 * recordMetrics stores three values under caller-chosen keys, each clamped at zero: milliseconds
 * since startNanos, heap growth beyond baseMemoryUsed, and growth in used device memory beyond
 * baseAvailMemory. flushTimings logs the map only when Features.isEnabled(16) is true, then clears
 * it either way.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

public final class StartupMetrics {
    public static StartupMetrics instance;
    public static final long startTimeNanos;
    public StartupReporter reporter;
    public long startNanos;
    public long baseMemoryUsed;
    public long baseAvailMemory;
    public boolean reported = false;
    public HashMap timings = new HashMap<>();

    static {
        startTimeNanos = System.nanoTime();
    }

    public static void recordMetrics(StartupMetrics stm, Context context, String str, String mUsedKey, String availKey) {
        stm.getClass();
        double dNanos = System.nanoTime() - stm.startNanos;
        Double.isNaN(dNanos);
        Double.isNaN(dNanos);
        Double.isNaN(dNanos);
        // Example: 2,500,000 ns elapsed divides to 2.5 and truncates to 2 ms.
        long millis = (long) (dNanos / 1000000.0d);
        Runtime rt = Runtime.getRuntime();
        long mUsed = (rt.totalMemory() - rt.freeMemory()) - stm.baseMemoryUsed;
        if (mUsed < 0) {
            mUsed = 0;
        }
        ActivityManager.MemoryInfo mi = MemoryInfoProvider.getMemoryInfo(context);
        // Despite the name, this is used device memory (total minus available) beyond the
        // baseline, not available memory.
        long availMem = (mi.totalMem - mi.availMem) - stm.baseAvailMemory;
        if (availMem < 0) {
            availMem = 0;
        }
        stm.timings.put(str, Long.toString(millis));
        stm.timings.put(mUsedKey, Long.toString(mUsed));
        stm.timings.put(availKey, Long.toString(availMem));
    }

    public final synchronized void flushTimings() {
        if (timings.isEmpty()) {
            return;
        }
        timings.toString();
        EventLogger logger = EventLogger.getInstance();
        HashMap hashMap = timings;
        if (!Features.isEnabled(16)) {
            logger.getClass();
        } else {
            logger.logEvent("Flurry.ColdStartTime", 6, hashMap, false, false);
        }
        // Cleared whether or not the event was logged, so the next flush starts from an empty map.
        timings.clear();
    }
}
