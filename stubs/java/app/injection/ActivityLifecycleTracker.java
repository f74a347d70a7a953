/* Stand-in for the ads SDK's activity tracker that ActivityTracker registers (not served by any
 * registry here): it keeps the activity last started or resumed. */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    Application application;
    Activity currentActivity;
    long inactivityTimeout;
    final Object listenerLock = new Object();
    final List<Object> listeners = new ArrayList<>();
    boolean registered;

    void setActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { setActivity(activity); }
    @Override public void onActivityResumed(Activity activity) { setActivity(activity); }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
