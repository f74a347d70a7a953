/*
 * Click handler that takes the details activity's current pack and passes its identifier and name
 * to addStickerPackToWhatsApp. The pack must be set, or !! throws.
 */
package stickerdetails

import android.view.View
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity

/** The add button: asks WhatsApp to add the pack the details screen shows. */
class AddToWhatsAppListener(private val activity: StickerPackDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val pack = activity.stickerPack!!
        activity.addStickerPackToWhatsApp(pack.identifier, pack.name)
    }
}
