/*
 * Keeps the app-open manager's state in step with the ad's full-screen events: showing sets its
 * showing flag, and dismissal clears the used ad and the flag, then asks for the next ad.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.AppOpenManager

class AppOpenAdCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }
}
