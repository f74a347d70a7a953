/*
 * Test host for the whole app. The start test launches the splash activity and prints its visible
 * view tree, and the companion holds the helpers other tests share. startProcess must run before
 * any screen is built. launch and launchDetails call it themselves, then build the activity
 * through Robolectric and idle the main looper so that posted work runs. awaitResult is the
 * polling loop every test uses to wait for background results.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.sticker.AppHelper
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sticker.StickerPackRepository
import java.util.Locale

/**
 * The start, in the app's host (Robolectric): `mvn -q test -Dtest=Start`. The content server
 * serves the catalogue, Robolectric creates MyApplication from the manifest, the sticker provider
 * and the process lifecycle's provider start with the process as on Android, and the launcher
 * activity runs; what it shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        show(launch(SplashActivity::class.java))
    }

    companion object {
        /**
         * The app's process as Android starts it: the content server is up, then the providers.
         * The sticker provider caches the catalogue in the background; like a user at the splash
         * screen, this waits until each category's packs are cached, or for a category whose
         * packs the content server does not hold, until the others are.
         */
        fun startProcess() {
            ContentServer.start()
            val app = RuntimeEnvironment.getApplication()
            // getType is called only to reach each provider through the resolver; the results are
            // discarded.
            app.contentResolver.getType(StickerContentProvider.metadataUri)
            app.contentResolver.getType(Uri.parse("content://" + app.packageName + ".lifecycle-process"))
            awaitResult {
                // Category titles become cache file keys by lowercasing and removing spaces: "Love
                // Stickers" gives "lovestickers".
                val keys = AppHelper.readCategories(app)?.map { it.categoryKey.lowercase(Locale.ROOT).replace(" ", "") }
                // takeIf gives null, and awaitResult keeps polling, until each key's file is
                // cached or the server does not serve it.
                keys?.takeIf {
                    it.all { key ->
                        AppHelper.readCategoriesFile(app, "$key.json") != null ||
                            !ContentServer.serves("categoryJson/$key.json")
                    }
                }
            }
        }

        /** Runs the main looper until result() gives a value, as background work hands it over. */
        fun <T> awaitResult(result: () -> T?): T {
            // Up to 500 rounds with a 10 ms sleep each, about five seconds plus looper time,
            // before it fails.
            repeat(500) {
                // Idling first runs the main-thread callbacks that background work has posted.
                ShadowLooper.idleMainLooper()
                // A non-null result returns from awaitResult at once.
                result()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no result")
        }

        /**
         * intent may be null, which leaves Robolectric to build a default one.
         */
        fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T {
            startProcess()
            val launched = Robolectric.buildActivity(activity, intent).setup().get()
            // Idles again so that work posted during setup runs before the caller checks views.
            ShadowLooper.idleMainLooper()
            return launched
        }

        /** Opens the details of one of the served "Love Stickers" packs. */
        fun launchDetails(identifier: String): StickerPackDetailsActivity {
            val app = RuntimeEnvironment.getApplication()
            startProcess()
            // first throws NoSuchElementException if the identifier is not one of the love packs.
            val pack = StickerPackRepository.findPacks(app, "lovestickers").first { it.identifier == identifier }
            return launch(
                StickerPackDetailsActivity::class.java,
                Intent(app, StickerPackDetailsActivity::class.java).putExtra("sticker_pack", pack)
            )
        }

        fun show(activity: Activity) {
            println("== " + activity.javaClass.simpleName)
            print(activity.window.decorView, "")
        }

        private fun print(view: View, indent: String) {
            // Views that are INVISIBLE or GONE are skipped along with all their children.
            if (view.visibility != View.VISIBLE) return
            // Only positive ids are looked up; an id with no resource entry is printed without a
            // name.
            val id = if (view.id > 0) {
                try {
                    " #" + view.resources.getResourceEntryName(view.id)
                } catch (e: Resources.NotFoundException) {
                    ""
                }
            } else ""
            // Text is quoted for any TextView, including subclasses such as Button.
            val text = if (view is TextView && view.text.isNotEmpty()) " \"" + view.text + "\"" else ""
            println(indent + view.javaClass.simpleName + id + text)
            if (view is ViewGroup) {
                // Each level of children is indented by two more spaces.
                for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
            }
        }
    }
}
