/*
 * Handles the exit interstitial's full-screen events through InterstitialAdManager's shared state.
 * The stored ad is cleared once it shows, and on dismissal the next exit ad is requested.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ExitAdCallback(private val activity: Activity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d(InterstitialAdManager.logTag, "Exit Ad was dismissed.")
        // onAdShowedFullScreenContent has already nulled the ad, so loadExitAd's null check lets
        // this request through.
        InterstitialAdManager.loadExitAd(activity)
        InterstitialAdManager.exitInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(InterstitialAdManager.logTag, "Exit Ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(InterstitialAdManager.logTag, "Exit Ad showed fullscreen content.")
        InterstitialAdManager.exitInterstitialAd = null
    }
}
