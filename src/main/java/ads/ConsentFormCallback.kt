/*
 * Handles a successful consent info refresh by showing the consent form if one is required, then
 * publishing and reporting the resulting status, whether or not the form failed.
 */
package ads

import app.ads.ConsentManager
import app.consent.ConsentResultCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity

/**
 * The consent info update succeeded: the consent form is shown if required, then the resulting
 * status is published and handed to the result callback.
 */
class ConsentFormCallback(
    private val activity: SplashActivity,
    private val manager: ConsentManager,
    private val callback: ConsentResultCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            val status = manager.consentInformation.consentStatus
            // Stored before the callback runs, so code reached from onConsentResult that reads
            // manager.consentStatus sees this status.
            manager.consentStatus.value = status
            callback.onConsentResult(formError, status)
        }
    }
}
