package analytics;

import android.os.Bundle;

import c8.d_2;

import d6.c2_2;
import d6.p2_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.internal.Preconditions;

public final class AnalyticsServiceImpl implements AnalyticsService {
    public static volatile AnalyticsServiceImpl instance;
    public final g6.a_2 delegate;
    public final ConcurrentHashMap handlers;

    public AnalyticsServiceImpl(g6.a_2 sdk) {
        Preconditions.checkNotNull(sdk);
        this.delegate = sdk;
        this.handlers = new ConcurrentHashMap<>();
    }

    @Override
    public final AnalyticsHandle createHandler(String str, d_2 listener) {
        Object handler;
        // Names in x7.a_2.c are refused before anything else, so nothing is stored for them.
        if (x7.a_2.c.contains(str)) {
            return null;
        }
        // A handler is already registered under this name
        if (!str.isEmpty() && this.handlers.containsKey(str) && this.handlers.get(str) != null) {
            return null;
        }
        g6.a_2 sdk = this.delegate;
        // Only "fiam" and "clx" produce a handler. Any other name returns null and leaves the map
        // unchanged.
        if ("fiam".equals(str)) {
            handler = new x7.c_2(sdk, listener);
        } else {
            handler = "clx".equals(str) ? new x7.e_2(sdk, listener) : null;
        }
        if (handler == null) {
            return null;
        }
        this.handlers.put(str, handler);
        return new AnalyticsHandle();
    }

    @Override
    public final void logRealtimeEvent(Bundle bundle) {
        // Nothing is logged while "clx" is in x7.a_2.c.
        if (x7.a_2.c.contains("clx")) {
            return;
        }
        // Logging is skipped if "_ae" is in x7.a_2.b or if the bundle holds any key listed in
        // x7.a_2.d.
        boolean shouldLog = !x7.a_2.b.contains("_ae");
        if (shouldLog) {
            Iterator it = x7.a_2.d.iterator();
            while (it.hasNext()) {
                if (bundle.containsKey((String) it.next())) {
                    shouldLog = false;
                    break;
                }
            }
        }
        if (shouldLog) {
            // The caller's bundle is changed in place and keeps the added "_r" entry.
            bundle.putLong("_r", 1L);
            p2_2 measurement = this.delegate.a;
            // Throws NullPointerException here if the delegate's field is null.
            measurement.getClass();
            measurement.b(new c2_2(measurement, "clx", "_ae", bundle, true));
        }
    }
}
