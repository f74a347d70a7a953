/*
 * Robolectric tests that drive the app's screens end to end against the served catalogue. They
 * cover the category list and its retry, the three outcomes of the category entry screen, the pack
 * list, and the details screen with and without WhatsApp holding the pack. They also cover offline
 * retry, the share and rate menu items, and the back-press review count. Activities are built
 * through Start's helpers, which bring up the process first. A started activity is not run; it is
 * read back as the next Intent recorded by the shadow application. Background results are polled
 * with awaitResult.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.awaitResult
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.launch
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.launchDetails
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.startProcess
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist.StickerPackListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sticker.StickerPackRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's own preferences file, named after the package, where the review counter is kept.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Before
    fun process() = startProcess()

    /**
     * Pops the next Intent passed to startActivity, or null; each call consumes one.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Opens EntryActivity for a category title passed as the keyCategory extra.
     */
    private fun entry(category: String) =
        launch(EntryActivity::class.java, Intent(app, EntryActivity::class.java).putExtra("keyCategory", category))

    @Test
    fun categoryListShowsTheServedCategoriesAndATapOpensOne() {
        // The served catalogue has two categories.
        val list = launch(CategoryActivity::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
        // Adapter position 1 is the Funny Cats row.
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Funny Cats", first.findViewById<TextView>(R.id.catgeory_title_textView).text)
        // Tapping the image starts the entry screen with the category title as keyCategory.
        first.findViewById<View>(R.id.category_imageView).performClick()
        assertEquals("Funny Cats", nextStarted()!!.getStringExtra("keyCategory"))
    }

    @Test
    fun retryAfterAFailedLoadFetchesTheCategoriesAndCachesThem() {
        // With no cached category.json, the first load leaves the retry row showing. Retry must
        // then fetch the list and write the file again.
        File(app.cacheDir, "category.json").delete()
        // Built directly rather than with launch, which would run startProcess again before the
        // activity starts.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.tryAgain.visibility)
        activity.findViewById<View>(R.id.tryAgainButton).performClick()
        assertEquals(2, activity.recyclerView.adapter!!.itemCount)
        // Hidden with INVISIBLE, as TryAgainClickListener sets it.
        assertEquals(View.INVISIBLE, activity.tryAgain.visibility)
        assertTrue(File(app.cacheDir, "category.json").isFile)
    }

    @Test
    fun aCategoryOpensItsPackListItsOnlyPackOrTheRetryRow() {
        // A category with several packs opens the pack list with all of them.
        entry("Love Stickers")
        // awaitResult polls because the entry screen loads packs in the background.
        val list = awaitResult { nextStarted() }
        assertEquals(StickerPackListActivity::class.java.name, list.component!!.className)
        assertEquals(2, list.getParcelableArrayListExtra<model.StickerPack>("sticker_pack_list")!!.size)

        // A single-pack category skips the list and opens the details of its only pack.
        entry("Funny Cats")
        assertEquals("cats_1", awaitResult { nextStarted() }.getParcelableExtra<model.StickerPack>("sticker_pack")!!.identifier)

        // A category with no served packs shows the retry row with the connect-to-internet
        // message.
        val unknown = entry("Unknown")
        val retry = unknown.findViewById<View>(R.id.tryagain_linearLayout)
        awaitResult { retry.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.connecttointernet), unknown.findViewById<TextView>(R.id.error_message).text)

        // A cached pack whose sticker lists no emojis fails with an exception that has no message.
        File(app.cacheDir, "noemojis.json").writeText(
            """{"sticker_packs":[{"identifier":"x_1","name":"X","tray_image_file":"t.png","stickers":[{"image_file":"1.webp"}]}]}"""
        )
        // That failure still ends on the retry row.
        val failed = entry("No Emojis").findViewById<View>(R.id.tryagain_linearLayout)
        awaitResult { failed.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun packListOpensAPacksDetails() {
        // The packs are read through the repository and passed as a parcelable list with a title,
        // in the form the list screen reads.
        val packs = StickerPackRepository.findPacks(app, "lovestickers")
        val intent = Intent(app, StickerPackListActivity::class.java)
            .putParcelableArrayListExtra("sticker_pack_list", packs).putExtra("category", "Love Stickers")
        val activity = launch(StickerPackListActivity::class.java, intent)
        // StickerPackListActivity sets its ListView as the whole content, so it is the content
        // frame's first child.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Clicking position 1 opens the second pack, love_2.
        list.performItemClick(null, 1, 1)
        assertEquals("love_2", nextStarted()!!.getParcelableExtra<model.StickerPack>("sticker_pack")!!.identifier)
    }

    @Test
    fun detailsShowThePackAndWhetherWhatsAppHoldsIt() {
        val activity = launchDetails("love_2")
        assertEquals("Hugs and Kisses", activity.findViewById<TextView>(R.id.pack_name).text)
        // "3 stickers" comes from the pack's stickerCount.
        assertEquals("3 stickers", activity.findViewById<TextView>(R.id.pack_size).text)
        // The tray image controller's description contains the address fileUri builds from the
        // identifier and file name.
        assertTrue(
            activity.findViewById<SimpleDraweeView>(R.id.tray_image).controller.toString()
                .contains("https://cdn.example/stickers/love/love_2/tray.png")
        )
        val stickers = activity.findViewById<RecyclerView>(R.id.sticker_list)
        assertEquals(3, stickers.adapter!!.itemCount)
        // Tapping a sticker makes the expanded view visible.
        stickers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sticker_details_expanded_sticker).visibility)
        // With no whitelist provider registered, WhatsApp is not seen as holding the pack, so the
        // add button appears.
        awaitResult { activity.addToWhatsAppButton!!.takeIf { it.visibility == View.VISIBLE } }

        // Registers WhatsAppWhitelist under the whitelist-check authority, so the next details
        // screen finds the pack already added.
        Robolectric.buildContentProvider(WhatsAppWhitelist::class.java).create("com.whatsapp.provider.sticker_whitelist_check")
        val added = launchDetails("love_2")
        awaitResult { added.alreadyAddedText!!.takeIf { it.visibility == View.VISIBLE } }
        // When the pack is already added, the add button is GONE and the already-added text shows
        // instead.
        assertEquals(View.GONE, added.addToWhatsAppButton!!.visibility)
    }

    @Test
    fun detailsOfflineShowTheRetryRowAndRetryFillsThem() {
        // The active network is saved, then cleared so that the device looks offline.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = launchDetails("love_1")
        // Offline, the details screen shows the retry row and keeps the main layout INVISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tryagain_linearLayout).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.main_linearlayout_pack_details).visibility)
        // The saved network is restored before retry, so PackTryAgainListener's check passes and
        // fills the views.
        connectivity.setActiveNetworkInfo(network)
        activity.findViewById<View>(R.id.tryAgainButton).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_linearlayout_pack_details).visibility)
        assertEquals("Sweet Hearts", activity.findViewById<TextView>(R.id.pack_name).text)
    }

    @Test
    fun shareSendsTheScreenAsAFileProviderImage() {
        val activity = launch(CategoryActivity::class.java)
        shadowOf(activity).clickMenuItem(R.id.sharetheapp)
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send Intent; its stream is a content URI on the authority made of
        // the package name plus ".provider".
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${app.packageName}.provider/pictures/stickers_tz.jpg", stream.toString())
        // Sharing also logs an analytics event whose name starts with "Settings".
        assertTrue(FirebaseAnalytics.instance.events.last().startsWith("Settings"))
    }

    @Test
    fun rateOpensTheStoreLink() {
        // The rate item must open the store page for this package.
        shadowOf(launch(CategoryActivity::class.java)).clickMenuItem(R.id.ratetheapp)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${app.packageName}",
            nextStarted()!!.data.toString()
        )
    }

    @Test
    fun backOnDetailsRunsTheReviewFlowAtCountsOneAndSevenOtherwiseLeaves() {
        // Each case sets the stored counter and presses back. Stored 0 and 6 become counts 1 and
        // 7, which run the review flow and leave 2 stored. Stored 2 becomes 3 and starts an
        // interstitial load instead.
        for ((before, review) in listOf(0 to true, 6 to true, 2 to false)) {
            prefs.edit().putInt("reviewtheapp", before).apply()
            // The flag is reset in each round so that the previous round's value does not carry
            // over.
            InterstitialAdManager.isAdLoading = false
            val activity = launchDetails("love_1")
            activity.onBackPressed()
            assertEquals(!review, InterstitialAdManager.isAdLoading)
            // Idling the looper runs the pending work posted by the back press before isFinishing
            // is checked.
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
            assertEquals(if (review) 2 else before + 1, prefs.getInt("reviewtheapp", 0))
        }
    }

    /** WhatsApp's whitelist provider, as an installed WhatsApp would answer: it holds every pack. */
    class WhatsAppWhitelist : ContentProvider() {
        /**
         * Creation always succeeds.
         */
        override fun onCreate() = true
        /**
         * Every query answers one row with result 1, whatever the URI or selection.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(1)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
