/*
 * Declares creating named handlers with a callback and logging realtime event bundles.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsService {

    interface Callback {
    }

    AnalyticsHandle createHandler(String name, Callback listener);

    void logRealtimeEvent(Bundle bundle);
}
