package app.consent;

import android.view.View;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

public final class ConsentAcceptClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        // Each flag is applied on its own. googleads_consent is already stored before the editor
        // is read again.
        splashActivity.getEditor().putBoolean("googleads_consent", true).apply();
        splashActivity.getEditor().putBoolean("has_user_consent", true).apply();
        // cancel() dismisses the dialog and also fires its cancel listener, if one is set.
        splashActivity.consentDialog.cancel();
    }

    public ConsentAcceptClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
