/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
