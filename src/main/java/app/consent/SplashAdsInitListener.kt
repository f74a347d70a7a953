/*
 * Reacts to the mobile ads SDK finishing initialization by requesting interstitial, exit and
 * app-open ads for SplashActivity. The initialization status is not read.
 */
package app.consent

import android.util.Log
import app.ads.InterstitialAdManager
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity

class SplashAdsInitListener(val activity: SplashActivity) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Log.i("UMP-SDK", "Ads Loading")
        // Only when no retry is scheduled does retryRunnable run once here, after which both
        // loading flags are cleared before the loads below.
        if (!InterstitialAdManager.isRetryScheduled) {
            InterstitialAdManager.retryRunnable.run()
            InterstitialAdManager.isAdLoading = false
            InterstitialAdManager.isExitAdLoading = false
        }
        // These loads run whether or not a retry was scheduled.
        InterstitialAdManager.loadInterstitialAd(activity)
        InterstitialAdManager.loadExitAd(activity)
        (activity.application as MyApplication).appOpenManager?.loadAd()
    }
}
