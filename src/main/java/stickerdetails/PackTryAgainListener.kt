/*
 * Click handler for the details screen's retry button. It swaps the retry row for the main layout
 * and fills the pack's views, but only once a network is available.
 */
package stickerdetails

import android.view.View
import android.widget.LinearLayout
import app.sticker.AppHelper
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity

/**
 * Retry on the details screen: once a network is available, the retry row gives way to the main
 * layout and the pack's views are filled.
 */
class PackTryAgainListener(
    private val activity: StickerPackDetailsActivity,
    private val tryagain: LinearLayout,
    private val main: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no network the click is ignored and the retry row stays shown.
        if (AppHelper.isNetworkAvailable(activity)) {
            tryagain.visibility = View.GONE
            main.visibility = View.VISIBLE
            // populateViews is reached only after the network check passes, never while offline.
            activity.populateViews()
        }
    }
}
