/*
 * Tracks the current Activity by registering one ActivityLifecycleTracker on the Application as
 * lifecycle callbacks. Whichever of addListener or register runs first creates the tracker under
 * lock, so listeners added before registration are kept. register finishes only once, and only
 * when the Context resolves to an Application. getActivity reads the activity the tracker has
 * recorded.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ActivityTracker {
    /**
     * Guards tracker and initialized. addListener takes this lock before the tracker's
     * listenerLock, so any code that nests the two must use the same order or risk deadlock.
     */
    public final Object lock = new Object();
    @GuardedBy("activityTrackerLock")
    public ActivityLifecycleTracker tracker = null;
    @GuardedBy("activityTrackerLock")
    public boolean initialized = false;

    public final Activity getActivity() {
        synchronized (this.lock) {
            ActivityLifecycleTracker tracker = this.tracker;
            // Returns null until addListener or register has created the tracker.
            if (tracker == null) {
                return null;
            }
            return tracker.currentActivity;
        }
    }

    public final void addListener(ActivityListener listener) {
        synchronized (this.lock) {
            if (this.tracker == null) {
                this.tracker = new ActivityLifecycleTracker();
            }
            ActivityLifecycleTracker tracker = this.tracker;
            synchronized (tracker.listenerLock) {
                tracker.listeners.add(listener);
            }
        }
    }

    public final void register(Context context) {
        Application application;
        synchronized (this.lock) {
            // Once initialized, later calls return at once, so the callbacks are not registered
            // twice from here.
            if (this.initialized) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }

            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            } else {
                application = null;
            }
            // Returns without setting initialized, so a later call with an Application-backed
            // context can still complete registration.
            if (application == null) {
                AdLogger.zzj("Can not cast Context to Application");
                return;
            }
            if (this.tracker == null) {
                this.tracker = new ActivityLifecycleTracker();
            }
            ActivityLifecycleTracker tracker = this.tracker;
            if (!tracker.registered) {
                application.registerActivityLifecycleCallbacks(tracker);
                // When called from an Activity, it is handed to setActivity, so the tracker starts
                // with it rather than waiting for a lifecycle event.
                if (context instanceof Activity) {
                    tracker.setActivity((Activity) context);
                }
                tracker.application = application;
                AdFlag timeoutFlag = AdFlags.activityTrackerTimeout;
                tracker.inactivityTimeout = (Long) zzba.zzc().get(timeoutFlag);
                tracker.registered = true;
            }
            this.initialized = true;
        }
    }
}
