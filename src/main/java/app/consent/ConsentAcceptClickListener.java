package app.consent;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

public final class ConsentAcceptClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        SharedPreferences.Editor editor = splashActivity.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // Each flag is applied on its own. googleads_consent is already stored before the editor
        // field is read again.
        editor.putBoolean("googleads_consent", true).apply();

        SharedPreferences.Editor editor2;
        if ((editor2 = splashActivity.editor) != null) {
            editor2.putBoolean("has_user_consent", true).apply();
            Dialog consentDialog = splashActivity.consentDialog;
            Intrinsics.checkNotNull(consentDialog);
            // cancel() dismisses the dialog and also fires its cancel listener, if one is set.
            consentDialog.cancel();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editor");
        throw null;
    }

    public ConsentAcceptClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
