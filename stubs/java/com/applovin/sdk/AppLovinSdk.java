/* Stand-in for the AppLovin SDK (not served by any registry here): it records that it was initialised. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static boolean initialized;

    /**
     * The context is ignored and nothing starts in this stub, unlike AppLovin, whose call sets up
     * its SDK.
     */
    public static void initializeSdk(Context context) {
        initialized = true;
    }
}
