/*
 * RecyclerView adapter over one pack's stickers. The item count is the pack's stickerCount, each
 * row is a SimpleDraweeView inflated from sticker_item, and each bound image loads from the pack's
 * file URI. Tapping an image loads the same URI into the shared expanded view and makes that view
 * visible.
 */
package stickerdetails

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import model.StickerPack

/** The pack's sticker images; a tap shows the sticker in the expanded view. */
class StickerPackDetailsAdapter(
    private val activity: Activity,
    private val layoutInflater: LayoutInflater,
    private val stickerPack: StickerPack,
    private val expandedStickerView: SimpleDraweeView
) : RecyclerView.Adapter<StickerPackDetailsAdapter.StickerViewHolder>() {

    class StickerViewHolder(val imageView: SimpleDraweeView) : RecyclerView.ViewHolder(imageView)

    /**
     * The root of the item layout must itself be a SimpleDraweeView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerViewHolder(
        layoutInflater.inflate(R.layout.sticker_item, parent, false) as SimpleDraweeView
    )

    override fun getItemCount(): Int = stickerPack.stickerCount

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // The !! holds because getItemCount is 0 when the list is null, so RecyclerView binds no
        // rows then.
        val uri = stickerPack.fileUri(stickerPack.stickers!![position].fileName)
        holder.imageView.setImageURI(uri, activity)
        // The listener captures this position's uri; a recycled holder gets its listener replaced
        // on the next bind.
        holder.imageView.setOnClickListener {
            // A new controller on each tap. Animations play automatically only for animated packs.
            expandedStickerView.controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(stickerPack.animatedStickerPack).build()
            expandedStickerView.visibility = View.VISIBLE
        }
    }
}
