/*
 * Loads the sticker packs for the category passed in the intent and routes the user by the result.
 * The category is reduced to a keyword, and an AsyncTask looks up packs off the main thread. When
 * the task finishes, more than one pack opens the list screen, a single pack opens its details
 * screen, and any failure shows an error with a try-again row. The task holds the activity only
 * through a WeakReference and is cancelled in onDestroy, so it does not keep a closed screen
 * alive.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packlist.StickerPackListActivity
import app.consent.BackPressActivity
import app.consent.TryAgainClickListener
import model.StickerPack
import sticker.StickerPackRepository
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class EntryActivity : BackPressActivity() {
    private var loadTask: StickerPackLoadTask? = null
    private var category: String = ""
    lateinit var tryagain: LinearLayout
    private var progressView: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_entry)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra yields null, and toString turns that into the text "null", which then
        // becomes the keyword.
        category = intent.getStringExtra("keyCategory").toString()
        overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
        progressView = findViewById(R.id.entry_activity_progress)
        tryagain = findViewById(R.id.tryagain_linearLayout)
        // Stays hidden until a load fails.
        tryagain.visibility = View.INVISIBLE
        val button = findViewById<Button>(R.id.tryAgainButton)
        button.setOnClickListener(TryAgainClickListener(this))
        loadStickerPacks()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadTask != null && !loadTask!!.isCancelled) {
            loadTask!!.cancel(true)
        }
    }


    /**
     * Can be called again to retry: each call clears the error text, shows the progress view and
     * replaces loadTask with a new task.
     */
    fun loadStickerPacks() {
        progressView!!.visibility = View.GONE
        val errorMessage = findViewById<TextView>(R.id.error_message)
        errorMessage.text = ""
        progressView!!.visibility = View.VISIBLE
        // Example: "Love Stickers" becomes "lovestickers". Lowercasing uses Locale.ROOT, as
        // StickerContentProvider does when it names the category files.
        val keyword = category.lowercase(Locale.ROOT).replace(" ", "")
        loadTask = StickerPackLoadTask(this, keyword)
        loadTask!!.execute()
    }

    /**
     * A nested rather than inner class, so it holds no implicit reference to the activity, only
     * the weak one below.
     */
    class StickerPackLoadTask(
        entryActivity: EntryActivity,
        private val category: String
    ) :
        AsyncTask<Void?, Void?, Pair<String?, ArrayList<StickerPack>?>>() {
        private val contextWeakReference: WeakReference<EntryActivity> = WeakReference(entryActivity)
        /**
         * Failures come back as a message in first with a null list instead of being thrown, and
         * exceptions are reduced to their message, or to their name when they carry none.
         */
        protected override fun doInBackground(vararg params: Void?): Pair<String?, ArrayList<StickerPack>?> {
            return try {
                val context = contextWeakReference.get()
                if (context != null) {
                    val packs =
                        StickerPackRepository.findPacks(context, category)
                    // An empty result is reported as a failure, so onPostExecute never receives an
                    // empty list.
                    if (packs.size == 0) {
                        Pair("could not find any packs", null)
                    } else {
                        Pair(null, packs)
                    }
                } else {
                    // The activity has already been collected, so there is no context to query
                    // with.
                    Pair("could not fetch sticker packs", null)
                }
            } catch (e: Exception) {
                Pair(e.message ?: e.toString(), null)
            }
        }

        /**
         * Runs on the main thread, and drops the result if the activity is gone.
         */
        override fun onPostExecute(result: Pair<String?, ArrayList<StickerPack>?>) {
            val entryActivity = contextWeakReference.get()
            if (entryActivity != null) {
                // Whatever message came back, the screen shows the same connect-to-internet
                // string; the text in first is not displayed.
                if (result.first != null) {
                    val errorText: String =
                        entryActivity.resources.getString(R.string.connecttointernet)
                    entryActivity.progressView!!.visibility = View.GONE
                    val errorMessage =
                        entryActivity.findViewById<TextView>(R.id.error_message)
                    errorMessage.text = errorText
                    entryActivity.tryagain.visibility = View.VISIBLE
                } else {
                    val stickerPackList = result.second
                    entryActivity.progressView!!.visibility = View.GONE
                    // For example, three packs open the list screen and one pack opens its
                    // details. Zero cannot reach this point because an empty list was turned into
                    // an error.
                    if (stickerPackList!!.size > 1) {
                        val intent = Intent(
                            entryActivity,
                            StickerPackListActivity::class.java
                        )
                        intent.putParcelableArrayListExtra("sticker_pack_list", stickerPackList)
                        // Passes the category as received, not the lowercased keyword.
                        intent.putExtra("category", entryActivity.category)
                        entryActivity.startActivity(intent)
                        // Finishing removes this loading screen from the back stack, so Back does
                        // not return to it.
                        entryActivity.finish()
                        entryActivity.overridePendingTransition(
                            NO_TRANSITION,
                            NO_TRANSITION
                        )
                    } else {
                        val intent = Intent(
                            entryActivity,
                            StickerPackDetailsActivity::class.java
                        )
                        intent.putExtra("show_up_button", false)
                        intent.putExtra("sticker_pack", stickerPackList[0])
                        entryActivity.startActivity(intent)
                        entryActivity.finish()
                        entryActivity.overridePendingTransition(
                            NO_TRANSITION,
                            NO_TRANSITION
                        )
                    }
                }
            }
        }



    }

    companion object {
        /**
         * Passing 0 to overridePendingTransition requests no animation.
         */
        private const val NO_TRANSITION = 0
    }
}
