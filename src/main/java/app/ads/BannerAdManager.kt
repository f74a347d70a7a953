/*
 * Fills one ad slot with a native ad, and falls back to an anchored adaptive banner in a second
 * slot when the native request fails. loadBannerAd builds one request and one AdView, then starts
 * only the native load. NativeAdInflater shows the native ad and hides the banner slot.
 * BannerRetryListener reacts to a native failure by loading the prepared AdView with the same
 * request. BannerAdListener then attaches the AdView on success, or hides the banner slot on
 * failure.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication

class BannerAdManager {
    private var adView: AdView? = null
    private lateinit var bannerAdRequest: AdRequest
    private var isBannerAdLoading = false


    @SuppressLint("InflateParams", "MissingPermission")
    fun loadBannerAd(
        activity: Activity,
        bannerLayout: FrameLayout,
        nativeAdLayout: FrameLayout
    ) {

        // Only a failed banner load clears this flag, so after any other outcome later calls
        // return without a request.
        if (isBannerAdLoading) {
            return
        }

        bannerAdRequest = AdRequest.Builder().build()
        isBannerAdLoading = true
        adView = AdView(activity)

        adView!!.adUnitId = MyApplication.bannerAdId
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The width is given in dp: a 1080 px screen at density 2.75 gives 392, and the SDK picks
        // the banner height for that width.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            (displayMetrics.widthPixels / displayMetrics.density).toInt()
        )
        adView?.setAdSize(adSize)

        // Cleared before the load so that BannerAdListener's addView leaves the new AdView as the
        // only child.
        bannerLayout.removeAllViews()
        adView!!.adListener = BannerAdListener(bannerLayout, this)

        // The native ad is tried first; the banner is only loaded when it fails.
        val builder = AdLoader.Builder(activity, MyApplication.nativeAdId)
        builder.forNativeAd(NativeAdInflater(this, activity, nativeAdLayout, bannerLayout))
        val adLoader: AdLoader =
            builder.withAdListener(BannerRetryListener(nativeAdLayout, this)).build()
        adLoader.loadAd(bannerAdRequest)
    }


    class BannerAdListener(
        private val bannerLayout: FrameLayout,
        private val bannerAdManager: BannerAdManager
    ) : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            bannerLayout.visibility = View.GONE
            bannerAdManager.isBannerAdLoading = false
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            bannerLayout.addView(bannerAdManager.adView)
            bannerLayout.visibility = View.VISIBLE
        }

    }

    class BannerRetryListener(
        private val nativeAdLayout: FrameLayout,
        private val bannerAdManager: BannerAdManager
    ) : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            // The AdView and request were set up in loadBannerAd before the native load started,
            // so both exist when this failure arrives.
            bannerAdManager.adView!!.loadAd(bannerAdManager.bannerAdRequest)
            nativeAdLayout.visibility = View.GONE
        }

    }

}
