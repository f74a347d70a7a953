/*
 * Connectivity callback that queues a fresh update task on its NetworkStateMonitor whenever a
 * network becomes available, changes capabilities or is lost. All three events are handled the
 * same way, and neither the network nor its capabilities are passed on; the task gets only the
 * monitor and null.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor owner;

    public NetworkChangeCallback(NetworkStateMonitor monitor) {
        this.owner = monitor;
    }

    public final void onAvailable(Network network) {
        this.owner.enqueue(new NetworkStateMonitor.UpdateTask(owner, null));
    }

    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        this.owner.enqueue(new NetworkStateMonitor.UpdateTask(owner, null));
    }

    public final void onLost(Network network) {
        this.owner.enqueue(new NetworkStateMonitor.UpdateTask(owner, null));
    }
}
