package app.consent;

import android.view.View;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity;

public final class TryAgainClickListener implements View.OnClickListener {
    public final EntryActivity activity;

    public TryAgainClickListener(EntryActivity entryActivity) {
        this.activity = entryActivity;
    }

    @Override
    public final void onClick(View view) {
        // An unset view ends in the lateinit getter's exception, so loadStickerPacks never runs.
        // INVISIBLE keeps the view's layout space, so the screen does not shift while data loads.
        activity.getTryagain().setVisibility(View.INVISIBLE);
        activity.loadStickerPacks();
    }
}
