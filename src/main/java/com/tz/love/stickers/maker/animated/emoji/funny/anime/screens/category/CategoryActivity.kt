/*
 * Shows the list of sticker categories, with banner ads, a toolbar menu and an exit interstitial
 * on back. onCreate looks up the views and calls loadCategories(false), which reads the categories
 * through AppHelper.readCategories. Calling it with true instead downloads and parses a remote
 * JSON list and copies that file to the cache. Once the categories field holds a list, later calls
 * skip loading and only rebind the adapter. If loading fails or yields nothing, the try-again
 * layout is shown, and its button gets a TryAgainClickListener bound to this activity.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.JsonReader
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdManager
import app.ads.ExitAdCallback
import app.ads.InterstitialAdManager
import app.category.CategoryAdapter
import categorylist.TryAgainClickListener
import app.sticker.AppHelper
import app.sticker.CategoryParser
import com.ironsource.mediationsdk.IronSource
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import analytics.Analytics
import model.CategoryItem
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

/**
 * Activity showing the list of sticker themes/categories.
 */
class CategoryActivity : AppCompatActivity() {
    /**
     * These lateinit views are assigned in onCreate before loadCategories runs, so any earlier
     * access throws.
     */
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: CategoryAdapter
    lateinit var tryAgain: LinearLayout
    /**
     * Stays null until a load succeeds, so a failed load can be retried. Any non-null value, even
     * an empty list, makes loadCategories skip the whole load block.
     */
    private var categories: ArrayList<CategoryItem>? = null
    var adManager = BannerAdManager()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * If no exit ad is ready, one is requested for a later back press. Otherwise it is shown with
     * ExitAdCallback attached. Both branches then run the default back handling.
     */
    public override fun onBackPressed() {

        if(InterstitialAdManager.exitInterstitialAd == null){
            InterstitialAdManager.loadExitAd(this)
        }
        else{
            InterstitialAdManager.exitInterstitialAd!!.setFullScreenContentCallback(ExitAdCallback(this))
            InterstitialAdManager.exitInterstitialAd!!.show(this)
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_category)
        // permitAll lets loadCategories open the URL stream on the calling main thread without
        // StrictMode raising a policy violation.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitAll().build()
        )
        val bannerlayout: FrameLayout = findViewById(R.id.bannerlayout)
        val nativebannerlayout: FrameLayout = findViewById(R.id.nativebannerlayout)
        adManager.loadBannerAd(this, bannerlayout, nativebannerlayout)
        val myToolbar = findViewById<Toolbar>(R.id.toolbar_categroy)
        setSupportActionBar(myToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val sp: SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()

        progressBar = findViewById(R.id.progressBar)
        tryAgain = findViewById(R.id.tryagain_linearLayout)
        recyclerView = findViewById(R.id.recyclerview)
        adapter = CategoryAdapter(layoutInflater,applicationContext)
        val tryAgainButton = findViewById<Button>(R.id.tryAgainButton)
        // Stays hidden until loadCategories finds no categories.
        tryAgain.visibility = View.INVISIBLE

        // The local source is used first. A true argument selects the network branch.
        loadCategories(false)

        tryAgainButton.setOnClickListener(TryAgainClickListener(this));

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu);
        return true;
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            // The toolbar up arrow goes through onBackPressed, so it follows the same exit-ad path
            // as the system back key.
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
     * IronSource receives the activity's pause and resume so its mediation state follows this
     * screen.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    /**
     * The argument only matters while the categories field is null. With true, the remote JSON is
     * fetched and parsed inline on the calling thread, then cached as "category.json".
     */
    fun loadCategories(isNetworkCalledAlready : Boolean) {

                if (categories == null) {
                    // Locks on the activity, so two overlapping calls cannot both run the load at
                    // once.
                    synchronized(this) {
                        progressBar.visibility = View.VISIBLE
                        tryAgain.visibility = View.INVISIBLE

                    try {

                       if(!isNetworkCalledAlready){
                           categories = AppHelper.readCategories(this.applicationContext)
                       }
                        else
                       {
                           val theUrl = "https://cdn.example/stickerscategory.json"
                           val url = URL(theUrl)

                           // use closes both the stream and the JsonReader even when
                           // parseCategories throws.
                           url.openStream().use { contentsInputStream ->
                               val postThread = Thread.currentThread()
                               Log.i("MyTag1111", postThread.getName());
                               JsonReader(InputStreamReader(contentsInputStream)).use { reader ->

                                   categories  =  CategoryParser.parseCategories(reader)
                               }
                           }
                           // Runs only if parsing finished without throwing, since any exception
                           // jumps straight to the catch blocks.
                           AppHelper.downloadToCache(
                               this.applicationContext,
                               "https://cdn.example/stickerscategory.json",
                               "category.json"
                           )
                           Log.e("", categories?.size.toString())
                       }
                    }
                    catch (networkIOError: IOException) {
                        // Network and stream failures leave categories null, so the empty-list
                        // check below shows try-again again and a later call can retry.
                        progressBar.visibility = View.INVISIBLE
                        tryAgain.visibility = View.VISIBLE
                    } catch (formattingError: IllegalStateException) {
                        progressBar.visibility = View.INVISIBLE
                        tryAgain.visibility = View.VISIBLE
                    }

                        // Runs after success and after a handled failure, so the spinner is hidden
                        // once the attempt ends.
                        progressBar.visibility = View.INVISIBLE
                    }
                }

        // This local shadows the field, so a null result becomes an empty list and shows
        // try-again.
        val categories: List<CategoryItem> = categories ?: emptyList()
        if (categories.isEmpty()) {
            progressBar.visibility = View.INVISIBLE
            tryAgain.visibility = View.VISIBLE
        } else {

            // The adapter gets its own copy of the list. Setting it on the RecyclerView on every
            // call rebinds the view each time.
            adapter.categories=ArrayList(categories)
            adapter.notifyDataSetChanged()

            recyclerView.adapter = adapter
        }

    }

}
