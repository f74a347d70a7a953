/*
 * Keeps one process-wide instance, which initialize() creates and getInstance() hands out.
 * initialize() must run first. load() then warms Fresco's disk cache with the image of each cached
 * category.
 */
package defaults

import android.content.Context
import android.net.Uri
import app.sticker.AppHelper
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest

/**
 * The app's image loading: Fresco, set up before any SimpleDraweeView is inflated, and a
 * prefetch of the cached category images.
 */
class ImageDefaults private constructor(private val context: Context) {

    /** Fetches the images of the cached category list into Fresco's disk cache. */
    fun load() {
        // When no category list is cached, readCategories gives null and load returns without
        // doing anything.
        for (category in AppHelper.readCategories(context) ?: return) {
            Fresco.getImagePipeline()
                .prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(category.image)), null)
        }
    }

    companion object {
        private var instance: ImageDefaults? = null

        @JvmStatic
        fun initialize(context: Context) {
            // The check lets initialize run more than once without initializing Fresco twice.
            if (!Fresco.hasBeenInitialized()) Fresco.initialize(context)
            // The application context is kept so that the long-lived instance does not hold on to
            // an activity.
            instance = ImageDefaults(context.applicationContext)
        }

        /**
         * Throws NullPointerException if initialize has not run yet.
         */
        @JvmStatic
        fun getInstance(): ImageDefaults = instance!!
    }
}
