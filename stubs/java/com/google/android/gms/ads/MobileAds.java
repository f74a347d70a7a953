/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayDeque;

public class MobileAds {
    private static final ArrayDeque<Object> ads = new ArrayDeque<>();
    public static int initializations;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializations++;
        // Reports a status with no adapters, where the real call lists each adapter's state.
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** A test's call: the next load of this ad's kind delivers it. */
    public static void deliver(Object ad) {
        ads.add(ad);
    }

    /** Takes the ad a test handed in for this kind of load, or null for "no fill". */
    static <T> T take(Class<T> kind) {
        for (Object ad : ads) {
            if (kind.isInstance(ad)) {
                ads.remove(ad);
                return kind.cast(ad);
            }
        }
        return null;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> void load(Class<T> kind, AdLoadCallback<T> callback) {
        // The ad is claimed at the call, not when the callback runs.
        T ad = take(kind);
        post(() -> {
            if (ad != null) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(LoadAdError.NO_FILL);
        });
    }
}
