/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Context, ad unit id, request and orientation are ignored; only a delivered AppOpenAd can
        // load.
        MobileAds.load(AppOpenAd.class, callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
