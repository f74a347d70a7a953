/*
 * Click listener that starts CategoryActivity from the splash activity it holds; it does not
 * finish the splash activity itself.
 */
package app.consent;

import android.content.Intent;
import android.view.View;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity;

public final class OpenCategoryClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, CategoryActivity.class));
    }

    public OpenCategoryClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
