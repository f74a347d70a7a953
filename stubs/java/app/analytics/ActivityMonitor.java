/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityMonitor {
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused();

        void onActivityStopped(Activity activity);
    }
}
