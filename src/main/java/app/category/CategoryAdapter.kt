/*
 * Shows categories in a RecyclerView, one row per CategoryItem, and opens EntryActivity when a
 * row's title or image is tapped. onCreateViewHolder inflates each row into a CategoryViewHolder.
 * onBindViewHolder fills it from the categories list and wires both views to openCategory, which
 * logs an analytics event and starts the activity with the category key.
 */
package app.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import com.facebook.drawee.backends.pipeline.Fresco
import model.CategoryItem
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity

class CategoryAdapter(val layoutInflater: LayoutInflater, val context: Context) :
    RecyclerView.Adapter<CategoryViewHolder>() {
    /**
     * An empty list gives zero rows. Nothing here notifies the RecyclerView when the list changes.
     */
    var categories: ArrayList<CategoryItem> = ArrayList<CategoryItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = layoutInflater.inflate(R.layout.adapter_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val item: CategoryItem = categories.get(position)

        holder.titleView.setText(item.title)
        val uri: Uri = Uri.parse(item.image)
        // Build a drawee controller for the image, with animations playing automatically
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // With a null old controller, a recycled holder gets a newly built controller rather than
        // reusing its previous one.
        controllerBuilder.setOldController(null)
        controllerBuilder.setUri(uri)
        controllerBuilder.setAutoPlayAnimations(true)
        val controller = controllerBuilder.build()

        holder.imageView.setController(controller)

        // Color.parseColor throws IllegalArgumentException on an unparseable string, so both
        // colors must be in a form such as "#RRGGBB".
        holder.titleView.setBackgroundColor(Color.parseColor(item.titleColor))
        holder.imageView.setBackgroundColor(Color.parseColor(item.imageColor))

        holder.titleView.setOnClickListener({ view -> openCategory(item.categoryKey) })

        holder.imageView.setOnClickListener({ view -> openCategory(item.categoryKey) })
    }

    fun openCategory(categoryKey: String) {
        Analytics.logEvent("Category", "name", categoryKey)
        val intent: Intent = Intent(context, EntryActivity::class.java)
        intent.putExtra("keyCategory", categoryKey)
        // An activity started from a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
