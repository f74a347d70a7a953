/*
 * Holds a category row's title text view and Fresco image view, looked up once per holder so each
 * bind reuses them.
 */
package app.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.catgeory_title_textView)
    val imageView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.category_imageView)
}
