/*
 * Acts as the launch screen: it gathers ad consent and starts the Mobile Ads SDK. It fetches or
 * creates the single shared ConsentManager and asks the UMP consent information to update, handing
 * the results to the consent callbacks. If consent saved from an earlier session already allows ad
 * requests, it starts the SDK at once. It also counts launches in shared preferences, wires the
 * buttons, and observes the manager's consent state for the rest of the flow.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.screens

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import app.ads.ConsentManager
import ads.ConsentFormCallback
import ads.ConsentLoadListener
import app.consent.ConsentResultCallback
import app.consent.OpenCategoryClickListener
import app.consent.ConsentRequestClickListener
import app.consent.SplashAdsInitListener
import observers.ConsentSuccessObserver
import observers.ConsentErrorObserver
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : AppCompatActivity() {
    @JvmField
    var consentDialog: Dialog? = null
    private var launchHandled = false
    lateinit var btn: Button
    lateinit var progressBar: ProgressBar
    lateinit var settingBtn: ImageView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var googleMobileAdsConsentManager: ConsentManager
    @JvmField
    val initStarted = AtomicBoolean(false)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        sharedPreferences = this.getSharedPreferences(this.packageName, MODE_PRIVATE)
        editor = sharedPreferences.edit()
        // Single shared consent manager instance
        val manager = ConsentManager.instance ?: synchronized(ConsentManager) {
            ConsentManager.instance ?: ConsentManager(this).also { ConsentManager.instance = it }
        }
        googleMobileAdsConsentManager = manager
        val consentResultCallback = ConsentResultCallback(this)
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The update result arrives asynchronously through the callbacks, so the check below sees
        // only consent already stored.
        manager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentFormCallback(this, manager, consentResultCallback),
            ConsentLoadListener(consentResultCallback, manager)
        )
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            Log.i(
                "UMP-SDK",
                "Previous session " + googleMobileAdsConsentManager.consentInformation.canRequestAds()
            )
            // getAndSet returns the old value: the first caller sees false and initializes, and
            // any later caller sees true and skips.
            if (!initStarted.getAndSet(true)) {
                MobileAds.initialize(this, SplashAdsInitListener(this))
            }
        }
        btn = findViewById(R.id.button)
        progressBar = findViewById(R.id.progressBar)
        settingBtn = findViewById(R.id.settingBtn)
        btn.setOnClickListener(
            OpenCategoryClickListener(this)
        )

        // Counts app launches, stopping after the third
        if (!launchHandled) {
            launchHandled = true
            val launchCount = sharedPreferences.getInt("applaunched", 0)
            // Stored counts go 0 to 1, 1 to 2 and 2 to 3, and then stay at 3 on every later
            // launch.
            if (launchCount <= 2) {
                editor.putInt("applaunched", launchCount + 1)
                editor.apply()
            }
        }

        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        googleMobileAdsConsentManager.consentStatus.observe(this, ConsentSuccessObserver(this))
        googleMobileAdsConsentManager.privacyOptionsRequired.observe(this, ConsentErrorObserver(this))
        settingBtn.setOnClickListener (ConsentRequestClickListener(this))
    }

    companion object {
        private const val NO_TRANSITION = 0
    }
}
