/* Stand-in for Google Mobile Ads (not served by any registry here): no ad service, every load answers
 * "no fill" on the main looper unless a test hands it an ad through MobileAds.deliver. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NativeAd ad = MobileAds.take(NativeAd.class);
        MobileAds.post(() -> {
            if (ad != null) nativeListener.onNativeAdLoaded(ad);
            else adListener.onAdFailedToLoad(LoadAdError.NO_FILL);
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit id are dropped here, while the real builder binds the loader to
         * them.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
