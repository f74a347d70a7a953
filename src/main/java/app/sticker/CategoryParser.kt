package app.sticker

import android.util.JsonReader
import android.util.Log
import model.CategoryItem

object CategoryParser {

    fun parseCategories(reader: JsonReader): ArrayList<CategoryItem> {

        // start of category json array file
        Log.i(
            "MyTag11112",
            Thread.currentThread().name
        )
        // The file must hold a top-level array of objects, otherwise beginArray throws and the
        // caller gets the exception.
        reader.beginArray()

        val categoryItems = ArrayList<CategoryItem>()

        while (reader.hasNext()) {
            // Category item started
            reader.beginObject()

            // Category Item name and values
            var category: String? = null
            var imageUrl: String? = null
            var displayName: String? = null
            var displayBgColor: String? = null
            var imageBgColor: String? = null

            // Category Item content
            var imageTemp: String? = null

            //json category item details
            while (reader.hasNext()) { // Category item name and value
                // Unknown keys are skipped, so extra fields in the feed do not break parsing.
                when (reader.nextName()) {
                    "category" -> category = reader.nextString()
                    "image" -> imageTemp = reader.nextString()
                    "display_name" -> displayName = reader.nextString()
                    "display_bgcolor" -> displayBgColor = reader.nextString()
                    "image_bgcolor" -> imageBgColor = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            if (imageTemp != null) {
                imageUrl = imageTemp.replace("http:", "https:")
            }

            // All five fields are required: one missing key throws NullPointerException and no
            // list is returned.
            categoryItems.add(
                CategoryItem(
                    category!!,
                    imageUrl!!,
                    displayName!!,
                    displayBgColor!!,
                    imageBgColor!!
                )
            ) // Category item content

            // Category Item ended
            reader.endObject()
        }

        // end of category json array file
        reader.endArray()

        return categoryItems
    }
}
