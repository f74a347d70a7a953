package analytics;

import android.os.Bundle;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;

public final class AnalyticsServiceImpl implements AnalyticsService {
    public static volatile AnalyticsServiceImpl instance;
    public final MeasurementSdk delegate;
    public final ConcurrentHashMap handlers;

    public AnalyticsServiceImpl(MeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        this.delegate = sdk;
        this.handlers = new ConcurrentHashMap<>();
    }

    @Override
    public final AnalyticsHandle createHandler(String name, Callback listener) {
        Object handler;
        // Names in EventFilters.blockedOrigins are refused before anything else, so nothing is stored
        // for them.
        if (EventFilters.blockedOrigins.contains(name)) {
            return null;
        }
        // A handler is already registered under this name
        if (!name.isEmpty() && this.handlers.containsKey(name) && this.handlers.get(name) != null) {
            return null;
        }
        MeasurementSdk sdk = this.delegate;
        // Only "fiam" and "clx" produce a handler. Any other name returns null and leaves the map
        // unchanged.
        if ("fiam".equals(name)) {
            handler = new FiamHandler(sdk, listener);
        } else {
            handler = "clx".equals(name) ? new ClxHandler(sdk, listener) : null;
        }
        if (handler == null) {
            return null;
        }
        this.handlers.put(name, handler);
        return new AnalyticsHandle();
    }

    @Override
    public final void logRealtimeEvent(Bundle bundle) {
        // Nothing is logged while "clx" is in EventFilters.blockedOrigins.
        if (EventFilters.blockedOrigins.contains("clx")) {
            return;
        }
        // Logging is skipped if "_ae" is in EventFilters.blockedEvents or if the bundle holds any key
        // listed in EventFilters.blockedParams.
        boolean shouldLog = !EventFilters.blockedEvents.contains("_ae");
        if (shouldLog) {
            Iterator<String> it = EventFilters.blockedParams.iterator();
            while (it.hasNext()) {
                if (bundle.containsKey(it.next())) {
                    shouldLog = false;
                    break;
                }
            }
        }
        if (shouldLog) {
            // The caller's bundle is changed in place and keeps the added "_r" entry.
            bundle.putLong("_r", 1L);
            MeasurementClient measurement = this.delegate.client;
            // Throws NullPointerException here if the delegate's field is null.
            measurement.getClass();
            measurement.execute(new LogEventTask(measurement, "clx", "_ae", bundle, true));
        }
    }
}
