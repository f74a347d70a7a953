/*
 * Holds one regular interstitial and one exit interstitial in shared singleton state. Each ad has
 * its own in-flight flag, so only one load per ad runs at a time. showInterstitialAd shows the
 * loaded regular ad only when isReadyToShowAd is true, and otherwise asks for a load. After a
 * dismissal, InterstitialRetryTask runs a two-step timer on the shared handler that turns
 * isReadyToShowAd back on 30 seconds later. The exit ad is loaded separately through loadExitAd
 * and cleared by ExitAdCallback.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication

object InterstitialAdManager {
    var logTag = "InterstitialFullScreen"
    private var interstitialAd: InterstitialAd? = null
    var exitInterstitialAd: InterstitialAd? = null
    private val handler = Handler()
    private var retryCount: Int = 0
    /**
     * Starts false. Only the retry task's second run sets it to true, and showing an ad sets it
     * back to false.
     */
    private var isReadyToShowAd: Boolean = false
    private var isRetryExhausted: Boolean = false
    var isRetryScheduled: Boolean = false
    var isAdLoading: Boolean = false
    var isExitAdLoading: Boolean = false
    private lateinit var adRequest: AdRequest
    val retryRunnable: Runnable = InterstitialRetryTask()

    // The first run re-schedules itself after 30 seconds; the next run allows an ad to be shown again.
    class InterstitialRetryTask : Runnable {
        override fun run() {
            if (retryCount == 0) {
                retryCount++
                isRetryScheduled = true
                handler.postDelayed(this, 30000)
            } else {
                isReadyToShowAd = true
                retryCount = 0
                isRetryExhausted = true
                isRetryScheduled = false
                // isRetryExhausted was set just above, so this always removes any pending post of
                // retryRunnable.
                if (isRetryExhausted) {
                    handler.removeCallbacks(retryRunnable)
                }
            }
        }


    }


    fun showInterstitialAd(activity: Activity) {
        if (interstitialAd == null) {
            loadInterstitialAd(activity)
        } else if (isReadyToShowAd) {
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(logTag, "Ad was dismissed.")
                    loadInterstitialAd(activity)
                    retryCount = 0
                    isRetryScheduled = false
                    // isRetryScheduled was just cleared, so this branch always runs. With
                    // retryCount at 0, run() only re-posts the task for 30 seconds, and its
                    // delayed second run restores readiness.
                    if (!isRetryScheduled) {
                        retryRunnable.run()
                        // Set after run() because the first step only schedules; until the delayed
                        // step fires, showInterstitialAd will not show an ad.
                        isReadyToShowAd = false
                        isRetryExhausted = false
                    }
                    interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(logTag, "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(logTag, "Ad showed fullscreen content.")
                    interstitialAd = null
                }
            }
            interstitialAd!!.show(activity)
            // Cleared straight after show(), so a repeated call cannot show the same ad again
            // before onAdShowedFullScreenContent nulls it.
            isReadyToShowAd = false
        } else {
            loadInterstitialAd(activity)
        }
    }


    fun loadExitAd(activity: Activity) {
        if (isExitAdLoading) {
            return
        }
        if (exitInterstitialAd != null) {
            return
        }
        adRequest = AdRequest.Builder().build()
        isExitAdLoading = true
        InterstitialAd.load(activity,
            MyApplication.exitInterstitialId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(logTag, adError.message)
                    exitInterstitialAd = null
                    isExitAdLoading = false
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(logTag, "Exit Ad was loaded.")
                    exitInterstitialAd = interstitialAd
                    isExitAdLoading = false
                }
            })
    }

    fun loadInterstitialAd(activity: Activity) {
        // Together with the next check, this makes the call a no-op while a request is pending or
        // a loaded ad is still unused. Either load callback clears isAdLoading, so a later call
        // can try again.
        if (isAdLoading) {
            return
        }
        if (interstitialAd != null) {
            return
        }
        adRequest = AdRequest.Builder().build()
        isAdLoading = true
        InterstitialAd.load(activity,
            MyApplication.interstitialAdId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(logTag, adError.message)
                    interstitialAd = null
                    isAdLoading = false
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(logTag, "Ad was loaded.")
                    // The qualified name is needed because the callback parameter shadows the
                    // property of the same name.
                    this@InterstitialAdManager.interstitialAd = interstitialAd
                    isAdLoading = false
                }
            })
    }
}
