package app.consent;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity;

public final class TryAgainClickListener implements View.OnClickListener {
    public final EntryActivity activity;

    public TryAgainClickListener(EntryActivity entryActivity) {
        this.activity = entryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View tryAgain = activity.tryagain;
        // A null view ends in an exception from Intrinsics or the throw, so loadStickerPacks never
        // runs.
        if (tryAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tryagain");
            throw null;
        }
        // INVISIBLE keeps the view's layout space, so the screen does not shift while data loads.
        tryAgain.setVisibility(View.INVISIBLE);
        activity.loadStickerPacks();
    }
}
