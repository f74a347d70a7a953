/* Stand-in for Google's User Messaging Platform (not served by any registry here): the consent info
 * update always succeeds; the consent status and the privacy options requirement are what a test
 * sets (unknown and not required until then), kept in the app's preferences; forms close at once. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
