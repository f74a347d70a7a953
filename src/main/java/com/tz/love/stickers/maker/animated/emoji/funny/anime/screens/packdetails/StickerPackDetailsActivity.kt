/*
 * Shows one sticker pack, read from the "sticker_pack" intent extra, with its name, tray image,
 * sticker count, animated flag and a sticker list. The pack views are filled only when AppHelper
 * reports a network connection. Otherwise the try-again layout shows a connect message, and
 * PackTryAgainListener gets both layouts to switch between. On every onResume a PackWhitelistTask
 * runs PackWhitelistChecker off the main thread and shows either the add button or the
 * already-added text. onPause cancels that task. Back press either launches a review flow or shows
 * an interstitial and leaves, depending on a stored counter.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdManager
import app.ads.InterstitialAdManager
import app.consent.WhatsAppPrompt
import app.sticker.AppHelper
import app.sticker.PackWhitelistChecker
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.ironsource.mediationsdk.IronSource
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import analytics.Analytics
import java.lang.ref.WeakReference
import model.StickerPack
import stickerdetails.AddToWhatsAppListener
import stickerdetails.PackTryAgainListener
import stickerdetails.StickerPackDetailsAdapter

/**
 * Sticker pack details screen.
 */
class StickerPackDetailsActivity : WhatsAppPrompt() {
    /**
     * Read from the intent in onCreate. populateViews and PackWhitelistTask require it to be
     * non-null.
     */
    var stickerPack: StickerPack? = null
    var recyclerView: RecyclerView? = null

    var adapter: StickerPackDetailsAdapter? = null

    /**
     * Assigned in onCreate, before onResume starts the task whose onPostExecute dereferences both
     * views with !!.
     */
    var addToWhatsAppButton: View? = null
    var alreadyAddedText: View? = null

    /**
     * Replaced with a new task on each onResume. The previous one was cancelled in onPause.
     */
    private var loadTask: PackWhitelistTask? = null
    var adManager = BannerAdManager()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The int "reviewtheapp" defaults to DEFAULT_FLAG (0). A stored value of 1 or of 7 or more
     * launches the review and keeps this screen without calling super. A value of 0 or 2 to 6
     * shows an interstitial and then finishes normally.
     */
    public override fun onBackPressed() {
        val sp: SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        if (sp.getInt("reviewtheapp",DEFAULT_FLAG) > 6 || sp.getInt("reviewtheapp",DEFAULT_FLAG) == 1){
            AppHelper.launchReview(this)
        }
        else{
            InterstitialAdManager.showInterstitialAd(this)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_pack_details)
        val bannerlayout: FrameLayout = findViewById(R.id.bannerlayout)
        val nativebannerlayout: FrameLayout = findViewById(R.id.nativebannerlayout)
        adManager.loadBannerAd(this, bannerlayout, nativebannerlayout)
        // Called on every creation, before the pack is read from the intent.
        AppHelper.requestReview(this)
        stickerPack = intent.getParcelableExtra<StickerPack>("sticker_pack")
        addToWhatsAppButton = findViewById(R.id.add_to_whatsapp_button)
        alreadyAddedText = findViewById(R.id.already_added_text)

        recyclerView = findViewById(R.id.sticker_list)
        recyclerView!!.addOnScrollListener(scrollListener)

        val mainLayout = findViewById<LinearLayout>(R.id.main_linearlayout_pack_details)
        val tryagainLayout = findViewById<LinearLayout>(R.id.tryagain_linearLayout)
        val errorMessage = findViewById<TextView>(R.id.error_message)
        val tryAgainButton = findViewById<Button>(R.id.tryAgainButton)
        // Without a connection, populateViews is skipped entirely. The header, adapter and
        // add-button listener stay unset until PackTryAgainListener switches the layouts back.
        if (AppHelper.isNetworkAvailable(this)) {
            mainLayout.visibility = View.VISIBLE
            populateViews()
        } else {
            mainLayout.visibility = View.INVISIBLE
            tryagainLayout.visibility = View.VISIBLE
            val str = resources.getString(R.string.connecttointernet)
            errorMessage.setText(str)
        }

        tryAgainButton.setOnClickListener(
            PackTryAgainListener(
                this, tryagainLayout,
                mainLayout
            )
        )
       val myToolbar = findViewById<Toolbar>(R.id.toolbar_pack_details)
        setSupportActionBar(myToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The title is cleared so only the pack_name view shows the pack name.
            actionBar.title = ""
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu);
        return true;
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            android.R.id.home -> {

                onBackPressed()
                true

            }
            R.id.sharetheapp -> {
                Analytics.logEvent("Settings", "clicked", "Share_The_App")

                var rootView = findViewById<View>(android.R.id.content).rootView
                AppHelper.shareViewAsImage(this,rootView)
                true
            }
            R.id.ratetheapp -> {
                Analytics.logEvent("Settings", "clicked", "Rate_The_App")

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.tz.love.stickers.maker.animated.emoji.funny.anime")
                    )
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * cancel(true) interrupts a running check. A cancelled AsyncTask does not call onPostExecute,
     * so the views are not touched after pause.
     */
    override fun onPause() {
        super.onPause()
        if (loadTask != null) {
            if (!loadTask!!.isCancelled) {
                loadTask!!.cancel(true)
            }
        }
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // A fresh task is needed on every resume because an AsyncTask instance can be executed
        // only once. The check also reruns after returning from another screen.
        loadTask =
            PackWhitelistTask(
                this
            )
        loadTask!!.execute(stickerPack)
        IronSource.onResume(this)
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                recyclerView.computeVerticalScrollOffset()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.computeVerticalScrollOffset()
            }
        }

    /**
     * The adapter is created only on the first call, so a repeated call only refreshes the header
     * views and reattaches the add-button listener.
     */
    fun populateViews() {
        val packNameTextView = findViewById<TextView>(R.id.pack_name)
        val trayImageView =
            findViewById<SimpleDraweeView>(R.id.tray_image)

        val packSizeTextView = findViewById<TextView>(R.id.pack_size)
        val expandedStickerView =
            findViewById<SimpleDraweeView>(R.id.sticker_details_expanded_sticker)
        if (adapter == null) {
            adapter =
                StickerPackDetailsAdapter(
                    this,
                    layoutInflater,
                    stickerPack!!,
                    expandedStickerView
                )
            recyclerView!!.adapter = adapter
        }

        packNameTextView.text = stickerPack?.name
        val trayImageUri = stickerPack!!.fileUri(stickerPack!!.trayIcon)
        // Controller builder for the tray image
        val builder = Fresco.newDraweeControllerBuilder()
        // Passing null as the old controller makes Fresco build a new controller instead of
        // reusing the view's current one.
        builder.setOldController(null)
        builder.setUri(trayImageUri)
        // The tray image is shown without playing its animation.
        builder.setAutoPlayAnimations(false)
        val controller = builder.build()
        trayImageView.controller = controller
        // For example, a pack with 30 stickers shows "30" followed by a space and the
        // sticker_count_title string.
        packSizeTextView.text = stickerPack!!.stickerCount.toString() + " " + resources.getString(
            R.string.sticker_count_title
        )
        addToWhatsAppButton!!.setOnClickListener(AddToWhatsAppListener(this))
        val animatedTextView = findViewById<View>(R.id.sticker_pack_animation_indicator)
        // Both indicator views are visible only for animated packs and gone otherwise. The two
        // expressions are written inversely but give the same result.
        animatedTextView.visibility = if (stickerPack!!.animatedStickerPack) View.VISIBLE else View.GONE
        val animationTitle = findViewById<View>(R.id.animated_text)
        animationTitle.visibility = if (!stickerPack!!.animatedStickerPack) View.GONE else View.VISIBLE
    }


    /**
     * A nested, non-inner class that holds the activity only through a WeakReference, so a running
     * check does not keep a destroyed activity in memory.
     */
    class PackWhitelistTask(detailsActivity: StickerPackDetailsActivity) :
        AsyncTask<StickerPack?, Void?, Boolean>() {
        private val activityWeakReference: WeakReference<StickerPackDetailsActivity>

        /**
         * Takes the pack from the first vararg, which must be non-null. Returns false if the
         * activity has already been collected, so the add button is treated as not yet added.
         */
        override fun doInBackground(vararg stickerPacks: StickerPack?): Boolean {
            val stickerPack = stickerPacks[0]!!
            val detailsActivity = activityWeakReference.get() ?: return false
            return PackWhitelistChecker.isWhitelisted(detailsActivity, stickerPack.identifier)
        }

        /**
         * Runs on the main thread. If the activity is gone, nothing is changed. Otherwise an
         * already-whitelisted pack hides the add button and shows the already-added text, and a
         * pack that is not whitelisted gets the reverse.
         */
        override fun onPostExecute(whitelisted: Boolean) {
            val detailsActivity = activityWeakReference.get()
            if (detailsActivity != null) {
                if (whitelisted) {
                    detailsActivity.addToWhatsAppButton!!.visibility = View.GONE
                    detailsActivity.alreadyAddedText!!.visibility = View.VISIBLE
                } else {
                    detailsActivity.addToWhatsAppButton!!.visibility = View.VISIBLE
                    detailsActivity.alreadyAddedText!!.visibility = View.GONE
                }
            }
        }

        init {
            activityWeakReference = WeakReference(detailsActivity)
        }
    }


}
