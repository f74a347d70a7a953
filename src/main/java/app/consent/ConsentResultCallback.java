package app.consent;

import android.content.SharedPreferences;
import android.util.Log;

import app.ads.ConsentManager;

import app.collect.o1_2;

import com.google.android.gms.ads.MobileAds;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

public final class ConsentResultCallback implements ConsentManager.ConsentListener {
    public final SplashActivity activity;

    @Override
    public final void onConsentResult(q7.f_2 formError, Integer num) {
        SplashActivity splashActivity = this.activity;

        // A form error sets status 111 on the manager and is logged. The consent flag is not
        // written in that case.
        if (formError != null) {
            ConsentManager consentManager = splashActivity.googleMobileAdsConsentManager;

            if (consentManager == null) {
                cb.g_2.j("googleMobileAdsConsentManager");
                throw null;
            }
            consentManager.consentStatus.i(111);
            Log.d("UMP-SDK", formError.a + ": " + formError.b);
        } else if (num != null && num.intValue() == 3) {
            SharedPreferences sharedPreferences = splashActivity.sharedPreferences;
            SharedPreferences.Editor editor;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();

                if (edit != null && (editor = edit.putBoolean("has_user_consent", true)) != null) {
                    editor.apply();
                }
            } else {
                cb.g_2.j("sharedPreferences");
                throw null;
            }
        }
        // The session log and the checks below run after every result, with or without an error.
        StringBuilder sb = new StringBuilder("Current session ");
        ConsentManager consentManager2 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager2 == null) {
            cb.g_2.j("googleMobileAdsConsentManager");
            throw null;
        }
        o1_2 consentInformation = consentManager2.consentInformation;
        boolean infoUpdated;
        synchronized (consentInformation.d) {
            infoUpdated = consentInformation.f;
        }
        // Until the info update has been called, the status reads as 0, which counts as false
        // here.
        int sessionStatus = !infoUpdated ? 0 : consentInformation.a.b.getInt("consent_status", 0);

        // consent status 1 or 3 means ads may be requested
        sb.append(sessionStatus == 1 || sessionStatus == 3);
        Log.i("UMP-SDK", sb.toString());
        ConsentManager consentManager3 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager3 == null) {
            cb.g_2.j("googleMobileAdsConsentManager");
            throw null;
        }
        o1_2 consentInformation2 = consentManager3.consentInformation;
        boolean infoUpdated2;
        synchronized (consentInformation2.d) {
            infoUpdated2 = consentInformation2.f;
        }
        int sessionStatus2 = !infoUpdated2 ? 0 : consentInformation2.a.b.getInt("consent_status", 0);
        // getAndSet makes MobileAds.initialize run at most once, even if this callback fires
        // again.
        if ((sessionStatus2 == 1 || sessionStatus2 == 3) && !splashActivity.initStarted.getAndSet(true)) {
            MobileAds.initialize(splashActivity, new SplashAdsInitListener(splashActivity));
        }
        ConsentManager consentManager4 = splashActivity.googleMobileAdsConsentManager;

        if (consentManager4 == null) {
            cb.g_2.j("googleMobileAdsConsentManager");
            throw null;
        }
        // privacy options are required
        if (consentManager4.consentInformation.a() == 3) {
            ConsentManager consentManager5 = splashActivity.googleMobileAdsConsentManager;

            if (consentManager5 == null) {
                cb.g_2.j("googleMobileAdsConsentManager");
                throw null;
            }
            consentManager5.privacyOptionsRequired.i(Boolean.TRUE);
        }
    }

    public ConsentResultCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
