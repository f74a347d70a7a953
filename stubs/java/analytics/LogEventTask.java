/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean realtime;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean realtime) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.realtime = realtime;
    }

    @Override
    public void run() {
    }
}
