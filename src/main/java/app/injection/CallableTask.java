/*
 * Builds a BundleSignal on a worker thread, with the variant choosing the source. Variant 0 wraps
 * a bundle that already exists. Any other variant builds a bundle from a JSON array held in a
 * flag.
 */
package app.injection;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class CallableTask implements Callable {
    public final int variant;
    public final SignalSource source;

    /**
     * The source's runtime type must match the variant: BundleSignalSource for 0,
     * JsonConfigSignalSource otherwise, or call() throws ClassCastException.
     */
    public CallableTask(SignalSource source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                BundleSignalSource bundleSource = (BundleSignalSource) this.source;
                // The second BundleSignal argument tags where it came from: 0 here, 1 for the JSON
                // path.
                return new BundleSignal(bundleSource.bundle, 0);
            }
            default: {
                JsonConfigSignalSource configSource = (JsonConfigSignalSource) this.source;
                Flag flag = AdFlags.SIGNAL_JSON_CONFIG;
                String json = (String) zzba.zzc().get(flag);
                BundleSignal signal = null;
                // An empty or null flag value yields a null result instead of a signal.
                if (!TextUtils.isEmpty(json)) {
                    JSONArray array;
                    try {
                        array = new JSONArray(json);
                    } catch (JSONException e) {
                        AdLogger.zzf("JSON parsing error", e);
                        // Malformed JSON is logged and also yields null; signal is still null at
                        // this point.
                        return signal;
                    }

                    // The parsed array is combined with the source's request data. For example,
                    // the flag "[]" gives an empty array, which still produces a signal tagged 1.
                    Bundle bundle = JsonConfigSignalSource.buildBundle(configSource.requestData, array);
                    signal = new BundleSignal(bundle, 1);
                }
                return signal;
            }
        }
    }
}
