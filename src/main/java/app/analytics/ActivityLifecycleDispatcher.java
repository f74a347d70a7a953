/*
 * Relays Android activity lifecycle callbacks to the listeners held by an ActivityMonitor. Only
 * the paused, resumed, started and stopped events are forwarded; the created, destroyed and
 * save-state callbacks do nothing. Each forwarding method walks the owner's listeners collection
 * in iteration order and calls the matching Listener method on each entry. It passes the activity
 * for every event except pause, which carries no argument.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * The listeners collection is read from this monitor on every callback, so listeners added
     * after construction still receive later events.
     */
    public final ActivityMonitor owner;

    public ActivityLifecycleDispatcher(ActivityMonitor owner) {
        this.owner = owner;
    }

    /**
     * Left empty, so listeners are never told about activity creation.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityMonitor monitor = this.owner;
        activity.toString();
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityMonitor.Listener) it.next()).onActivityPaused();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityMonitor monitor = this.owner;
        activity.toString();
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityMonitor.Listener) it.next()).onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityMonitor monitor = this.owner;
        activity.toString();
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityMonitor.Listener) it.next()).onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityMonitor monitor = this.owner;
        activity.toString();
        Iterator it = monitor.listeners.iterator();
        while (it.hasNext()) {
            ((ActivityMonitor.Listener) it.next()).onActivityStopped(activity);
        }
    }
}
