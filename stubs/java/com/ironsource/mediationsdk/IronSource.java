/* Stand-in for the ironSource SDK (not served by any registry here): it records the activity it was last told about. */
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL, BANNER }

    public static Activity resumed;

    public static void onResume(Activity activity) {
        // Only records the activity; the real call also resumes SDK work.
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        resumed = null;
    }
}
