/* Stand-in for Google's User Messaging Platform (not served by any registry here): the consent info
 * update always succeeds; the consent status and the privacy options requirement are what a test
 * sets (unknown and not required until then), kept in the app's preferences; forms close at once. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class UserMessagingPlatform {
    private static ConsentInformation information;
    private static Context owner;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        // A new application context gets a fresh instance, whose status reads UNKNOWN until its
        // own update call.
        if (owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            information = new ConsentInformation(owner);
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MobileAds.post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MobileAds.post(() -> listener.onConsentFormDismissed(null));
    }
}
