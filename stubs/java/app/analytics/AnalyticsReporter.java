/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import android.util.Log;

public class AnalyticsReporter {
    public void runTask(Runnable task) {
        task.run();
    }

    public static void logResponse(String response) {
        Log.d("AnalyticsReporter", String.valueOf(response));
    }
}
