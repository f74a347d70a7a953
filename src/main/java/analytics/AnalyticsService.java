package analytics;

import android.os.Bundle;

import c8.d_2;

public interface AnalyticsService {

    interface Callback {
    }

    /**
     * The implementation returns null when no handler is made; callers must check.
     */
    AnalyticsHandle createHandler(String name, d_2 listener);

    void logRealtimeEvent(Bundle bundle);
}
