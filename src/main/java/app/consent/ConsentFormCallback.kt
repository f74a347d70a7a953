/*
 * Handles the consent form closing in SplashActivity. On error it shows the error message as a
 * toast; otherwise it logs and starts loading interstitial, exit and app-open ads.
 */
package app.consent

import android.util.Log
import android.widget.Toast
import app.ads.InterstitialAdManager
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

// Called when the consent form is dismissed
class ConsentFormCallback(val activity: SplashActivity) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // On this path no ads are requested.
        if (error != null) {
            // Show the error message to the user
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
        } else {
            Log.i("UMP-SDK", "Consent Form Dismissed")

            Log.i("UMP-SDK", "Ads Loading")
            // The app-open load runs only when appOpenManager is non-null.
            InterstitialAdManager.loadInterstitialAd(activity)
            InterstitialAdManager.loadExitAd(activity)
            (activity.application as MyApplication).appOpenManager?.loadAd()
        }
    }
}
