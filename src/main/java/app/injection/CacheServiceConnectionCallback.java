/*
 * Keeps a CacheServiceClient's service reference in step with its connection state. Both callbacks
 * run under the client's lock and end with notifyAll, so threads waiting on that lock wake up once
 * the connection outcome is known.
 */
package app.injection;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class CacheServiceConnectionCallback implements BaseGmsClient.BaseConnectionCallbacks {
    public final CacheServiceClient client;

    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (this.client.lock) {
            try {
                CacheServiceClient client = this.client;
                CacheGmsClient gmsClient = client.gmsClient;
                // With no GMS client the service stays as it was, but waiters are still notified.
                if (gmsClient != null) {
                    client.service = gmsClient.getService();
                }
            } catch (DeadObjectException e) {
                AdLogger.zzh("Unable to obtain a cache service instance.", e);
                // A dead remote object is handed to the client's own cleanup instead of being
                // stored.
                CacheServiceClient.onServiceDead(this.client);
            }
            // This runs on success and on failure, so waiters must re-check the service for null.
            this.client.lock.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        synchronized (this.client.lock) {
            CacheServiceClient client = this.client;
            // Clearing the service tells waiters that no usable connection exists until the next
            // onConnected.
            client.service = null;
            client.lock.notifyAll();
        }
    }

    public CacheServiceConnectionCallback(CacheServiceClient client) {
        this.client = client;
    }
}
