/*
 * Gathers the app's helpers: a network check, an in-app review flow gated by a launch counter in
 * shared preferences, reading cached JSON into categories or sticker packs, sharing a rendered
 * view as an image, and downloading a URL into the cache directory. requestReview must run before
 * launchReview, because it creates manager and asynchronously fills reviewInfo, which launchReview
 * reads. The two readers open files in cacheDir, the same directory downloadToCache writes to.
 * Failures while reading or downloading are logged rather than thrown.
 */
package app.sticker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.JsonReader
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tz.love.stickers.maker.animated.emoji.funny.anime.BuildConfig
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import model.CategoryItem
import model.StickerPack

object AppHelper {

    /**
     * Set later, by the completion listener in requestReview, so it can still be null when
     * launchReview runs right after a request.
     */
    var reviewInfo: ReviewInfo? = null
    /**
     * Assigned only when requestReview's counter condition holds; reading it before that throws
     * UninitializedPropertyAccessException, which launchReview's catch absorbs.
     */
    lateinit var manager: ReviewManager

    fun isNetworkAvailable(context: Context): Boolean {
        // From Api version 23(M) this is the new way
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // Before API 23 any connected active network counts; from API 23 the active network must
        // have Wi-Fi or cellular transport, so a network with only another transport, such as
        // Ethernet, reports false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        } else {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
    }

    fun requestReview(activity: Activity) {
        // The review flow is requested on the first call and after the sixth
        val sharedPref =
            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val prefEditor = sharedPref.edit()
        // The counter is raised before the checks below read it; apply() updates the in-memory
        // preferences at once, so those reads see the new value. Trace: the first call goes from 0
        // to 1 and matches ==1; the seventh goes from 6 to 7 and matches >6.
        prefEditor.putInt(
            "reviewtheapp",
            sharedPref.getInt("reviewtheapp", 0) + 1
        ).apply()
        if (sharedPref.getInt("reviewtheapp", 0) > 6
            || sharedPref.getInt("reviewtheapp", 0) == 1
        ) {
            manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
            // Without the Play Store the request fails, and reviewInfo keeps its previous value.
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfoTemp = task.result
                    reviewInfo = reviewInfoTemp
                }
            }
        }
    }

    fun launchReview(activity: Activity) {
        val sharedPref =
            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        val prefEditor = sharedPref.edit()
        // Resets the counter after a launch: above 6 becomes 2, and 1 becomes 2. From 2,
        // requestReview's next four calls raise it to 3, 4, 5 and 6 and are skipped, and the fifth
        // raises it to 7 and requests again.
        if (sharedPref.getInt("reviewtheapp", 0) > 6) {
            prefEditor.putInt("reviewtheapp", 2)
                .apply()
        } else if (sharedPref.getInt("reviewtheapp", 0) == 1) {
            prefEditor.putInt(
                "reviewtheapp",
                sharedPref.getInt("reviewtheapp", 0) + 1
            )
                .apply()
        }
        // Both the !! on a null reviewInfo and an uninitialized manager throw inside this try.
        // Either way the activity finishes, at once on failure or after the review flow completes.
        try {
            val flow = manager.launchReviewFlow(
                activity, reviewInfo!!
            )
            flow.addOnCompleteListener { activity.finish() }
        } catch (e: Exception) {
            activity.finish()
        }
    }

    /**
     * Returns null on any failure. A missing file makes FileInputStream throw, and malformed JSON
     * or a field that CategoryParser's !! finds absent throws while parsing. reader.use closes the
     * stream whether parsing returns or throws.
     */
    fun readCategories(context: Context): ArrayList<CategoryItem>? {
        try {
            val file = File(context.cacheDir, "category.json")
            val fileInputStream: FileInputStream? = FileInputStream(file)
            Log.i(
                "MyTag1111",
                Thread.currentThread().name
            )
            val reader = JsonReader(InputStreamReader(fileInputStream))
            try {
                reader.use {
                    return CategoryParser.parseCategories(reader)
                }
            } catch (e: Exception) {
                Log.e("READ_FROM_FILE", e.message.toString())
            }
        } catch (e: Exception) {
            Log.e("READ_FROM_FILE", e.message.toString())
        }
        return null
    }

    /**
     * Works like readCategories, but for sticker packs in a file named by the caller.
     */
    fun readCategoriesFile(context: Context, fileName: String): ArrayList<StickerPack>? {
        try {
            val file = File(context.cacheDir, fileName)
            val fileInputStream: FileInputStream? = FileInputStream(file)

            val reader = JsonReader(InputStreamReader(fileInputStream))
            try {
                reader.use {
                    return StickerParser.parseStickerPacks(reader)
                }
            } catch (e: Exception) {
                Log.e("READ_FROM_FILE", e.message.toString())
            }
        } catch (e: Exception) {
            Log.e("READ_FROM_FILE", e.message.toString())
        }
        return null
    }

    fun shareViewAsImage(context: Context, view: View) {
        view.isDrawingCacheEnabled = true
        // Uses the view's current size. A view that is not laid out yet has a width or height of
        // 0, which makes createBitmap throw, and that exception is not caught here.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // The name is fixed, so each share overwrites the previous image in the app's external
        // Pictures directory.
        val shareFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "stickers_tz.jpg"
        )
        try {
            FileOutputStream(shareFile).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // The authority must match a FileProvider declared for this application ID with the
        // ".provider" suffix, and that provider must cover this directory; otherwise getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            context,
            BuildConfig.APPLICATION_ID + ".provider",
            shareFile
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" +
                        BuildConfig.APPLICATION_ID
            )

            // Add the image URI to the Intent.
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // Reached only when the image was written, so the chooser never shares a stale or
        // missing image.
        context.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, and use closes both streams. On any
     * exception, including network I/O on the main thread, the error is only logged, and a partly
     * written file may remain under fileName.
     */
    fun downloadToCache(context: Context, url: String, fileName: String) {
        try {
            URL(url).openStream().use { input ->
                FileOutputStream(File(context.cacheDir, fileName)).use { output ->
                    val data = ByteArray(4096)
                    var count: Int
                    while (input.read(data).also { count = it } >= 0) {
                        output.write(data, 0, count)
                    }
                    output.flush()
                }
            }
        } catch (e: Exception) {
            Log.e("WRITE_TO_FILE", e.message.toString())
        }
    }
}
