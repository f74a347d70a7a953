/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
