/*
 * Sets up process-wide state once at startup. It installs multidex, starts AppLovin and
 * ImageDefaults, and fetches the image defaults only when a network is available. It then fills
 * the shared ad unit IDs and Flurry key held in the companion object, and only after that creates
 * the app-open manager and the analytics clients. The companion fields are lateinit, so reading
 * any of them before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.applovin.sdk.AppLovinSdk
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tz.love.stickers.maker.animated.emoji.funny.anime.ads.AppOpenManager
import app.sticker.AppHelper
import defaults.ImageDefaults

class MyApplication : Application() {
    lateinit var appOpenManager: AppOpenManager

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so the secondary dex files are installed before onCreate or
        // any class that lives in them is touched.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()


        AppLovinSdk.initializeSdk(this)
        ImageDefaults.initialize(this)
        if (AppHelper.isNetworkAvailable(this)) {
            ImageDefaults.getInstance().load()
        }

        interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        exitInterstitialId = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"
        nativeAdId = "YOUR_NATIVE_AD_UNIT_ID"
        rewardedAdId = "YOUR_REWARDED_AD_UNIT_ID"
        bannerAdId = "YOUR_BANNER_AD_UNIT_ID"
        appOpenAdsID = "YOUR_APP_OPEN_AD_UNIT_ID"
        Flurry_APIKEY = "YOUR_FLURRY_API_KEY"


        // Created after the IDs are assigned because its loadAd reads MyApplication.appOpenAdsID.
        appOpenManager = AppOpenManager(this)
        firebaseAnalytics = Firebase.analytics
        // Uses the key assigned above, so that assignment must stay before this call.
        FlurryAgent.Builder().build(this, Flurry_APIKEY)
    }

    companion object {
        lateinit var nativeAdId: String
        lateinit var bannerAdId: String
        lateinit var interstitialAdId: String
        lateinit var exitInterstitialId: String
        lateinit var rewardedAdId: String
        lateinit var appOpenAdsID: String
        lateinit var Flurry_APIKEY: String
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }
}
