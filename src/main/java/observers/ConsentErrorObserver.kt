/*
 * Observer that switches the splash screen's settings button from a Boolean. True shows it; false
 * hides it with GONE, so it takes no space.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity

/**
 * The settings button, which opens the privacy options form, shows only while that form is
 * required.
 */
class ConsentErrorObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(required: Boolean) {
        activity.settingBtn.visibility = if (required) View.VISIBLE else View.GONE
    }
}
