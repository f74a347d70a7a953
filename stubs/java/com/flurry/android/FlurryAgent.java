/* Stand-in for the Flurry SDK (not served by any registry here): it records the key it is built with. */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    public static String apiKey;

    public static class Builder {
        /**
         * The context is ignored in this stub, unlike Flurry, whose build starts its agent with
         * it.
         */
        public void build(Context context, String key) {
            apiKey = key;
        }
    }
}
