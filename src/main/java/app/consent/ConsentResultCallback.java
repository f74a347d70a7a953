/*
 * Reacts to the outcome of a consent request made from SplashActivity. A form error or an obtained
 * consent status is recorded first. Mobile Ads is then started once if ads may be requested, and
 * the privacy-options flag is raised when they are required.
 */
package app.consent;

import android.util.Log;

import app.ads.ConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.google.android.gms.ads.MobileAds;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

public final class ConsentResultCallback implements ConsentManager.ConsentListener {
    public final SplashActivity activity;

    @Override
    public final void onConsentResult(FormError formError, Integer status) {
        SplashActivity splashActivity = this.activity;
        // On an error, the status is set and logged but no consent is stored; the OBTAINED branch
        // runs only when there was no error.
        if (formError != null) {
            splashActivity.getGoogleMobileAdsConsentManager().consentStatus.setValue(111);
            Log.d("UMP-SDK", formError.getErrorCode() + ": " + formError.getMessage());
        } else if (status != null && status == ConsentInformation.ConsentStatus.OBTAINED) {
            splashActivity.getSharedPreferences().edit().putBoolean("has_user_consent", true).apply();
        }
        ConsentInformation consentInformation = splashActivity.getGoogleMobileAdsConsentManager().consentInformation;
        // consent status 1 or 3 means ads may be requested
        Log.i("UMP-SDK", "Current session " + consentInformation.canRequestAds());
        // getAndSet(true) returns the previous value, so only the first call that finds ads
        // allowed initializes Mobile Ads; later calls, even from other threads, see true and skip
        // it.
        if (consentInformation.canRequestAds() && !splashActivity.initStarted.getAndSet(true)) {
            MobileAds.initialize(splashActivity, new SplashAdsInitListener(splashActivity));
        }
        // privacy options are required
        if (consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            splashActivity.getGoogleMobileAdsConsentManager().privacyOptionsRequired.setValue(Boolean.TRUE);
        }
    }

    public ConsentResultCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
