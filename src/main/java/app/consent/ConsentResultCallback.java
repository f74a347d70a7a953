package app.consent;

import android.content.SharedPreferences;
import android.util.Log;

import app.ads.ConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.MobileAds;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

public final class ConsentResultCallback implements ConsentManager.ConsentListener {
    public final SplashActivity activity;

    @Override
    public final void onConsentResult(FormError formError, Integer status) {
        SplashActivity splashActivity = this.activity;

        // A form error sets status 111 on the manager and is logged. The consent flag is not
        // written in that case.
        if (formError != null) {
            ConsentManager consentManager = splashActivity.googleMobileAdsConsentManager;

            if (consentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            consentManager.consentStatus.setValue(111);
            Log.d("UMP-SDK", formError.getErrorCode() + ": " + formError.getMessage());
        } else if (status != null && status == 3) {
            SharedPreferences sharedPreferences = splashActivity.sharedPreferences;
            SharedPreferences.Editor editor;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();

                if (edit != null && (editor = edit.putBoolean("has_user_consent", true)) != null) {
                    editor.apply();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
        // The session log and the checks below run after every result, with or without an error.
        StringBuilder sb = new StringBuilder("Current session ");
        ConsentManager consentManager2 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        ConsentInformation consentInformation = consentManager2.consentInformation;
        // consent status 1 or 3 means ads may be requested
        sb.append(consentInformation.canRequestAds());
        Log.i("UMP-SDK", sb.toString());
        ConsentManager consentManager3 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        ConsentInformation consentInformation2 = consentManager3.consentInformation;
        // getAndSet makes MobileAds.initialize run at most once, even if this callback fires
        // again.
        if (consentInformation2.canRequestAds() && !splashActivity.initStarted.getAndSet(true)) {
            MobileAds.initialize(splashActivity, new SplashAdsInitListener(splashActivity));
        }
        ConsentManager consentManager4 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // privacy options are required
        if (consentManager4.consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            ConsentManager consentManager5 = splashActivity.googleMobileAdsConsentManager;

            if (consentManager5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            consentManager5.privacyOptionsRequired.setValue(Boolean.TRUE);
        }
    }

    public ConsentResultCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
