/*
 * Binds a loaded native ad into the ad_app_install layout and puts it in the native slot in place
 * of the banner. The view's asset slots are registered first. Each optional asset is then filled
 * or hidden on its own, and setNativeAd is called last, once every view is in place.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

class NativeAdInflater(
    private val bannerManager: BannerAdManager,
    private val activity: Activity,
    private val nativeLayout: FrameLayout,
    private val bannerLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Inflated without a parent; it is attached to nativeLayout only at the end, after all
        // binding is done.
        val adView = activity.layoutInflater.inflate(R.layout.ad_app_install, null) as NativeAdView

        adView.headlineView = adView.findViewById(R.id.appinstall_headline)
        adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
        adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
        adView.priceView = adView.findViewById(R.id.appinstall_price)

        adView.starRatingView = adView.findViewById(R.id.appinstall_stars)
        (adView.headlineView as TextView).text = ad.headline
        // A missing call-to-action, price or rating uses INVISIBLE, which keeps its space in the
        // layout. A missing icon uses GONE, which collapses it.
        if (ad.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {

            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }
        if (ad.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                ad.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (ad.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = ad.price
        }
        if (ad.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        // Called after every asset view has been registered and filled, so the SDK ties the ad to
        // the views that are set at this point.
        adView.setNativeAd(ad)
        nativeLayout.visibility = View.VISIBLE
        nativeLayout.removeAllViews()
        nativeLayout.addView(adView)
        // Hides the banner slot so only the native ad shows. The banner is requested only when the
        // native request fails, through BannerRetryListener.
        bannerLayout.visibility = View.GONE
    }
}
