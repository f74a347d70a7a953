/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import android.util.Log;

import java.util.Map;

public class EventLogger {
    private static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public void logEvent(String name, int type, Map<String, String> params, boolean timed, boolean userEvent) {
        Log.d("EventLogger", name + " " + params);
    }
}
