package app.consent;

import android.view.View;

import com.google.android.ump.UserMessagingPlatform;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentRequestClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;

        // The manager is checked only so a null fails early. It is not used after this.
        if (splashActivity.googleMobileAdsConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        ConsentFormCallback callback = new ConsentFormCallback(splashActivity);
        // The UMP SDK reports through the callback: an error when the privacy options are not
        // required or no form is available, otherwise the dismissal of the shown form.
        UserMessagingPlatform.showPrivacyOptionsForm(splashActivity, callback);
    }

    public ConsentRequestClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
