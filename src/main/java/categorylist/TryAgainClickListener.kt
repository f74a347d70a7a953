/*
 * Click handler for the category screen's retry button. It hides the retry row and asks the same
 * activity to load its categories again.
 */
package categorylist

import android.view.View
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity

/**
 * Retry on the category list: hides the retry row and loads the categories from the network.
 */
class TryAgainClickListener(private val activity: CategoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // INVISIBLE rather than GONE, so the retry row keeps its space in the layout.
        activity.tryAgain.visibility = View.INVISIBLE
        activity.loadCategories(true)
    }
}
