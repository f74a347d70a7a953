/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the full-screen ads share: showing reports to their callback and is counted. */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    public int shownCount;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Reports only the showing; no impression or dismissal ever follows, unlike the real ads.
     */
    public void show(Activity activity) {
        shownCount++;
        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
    }
}
