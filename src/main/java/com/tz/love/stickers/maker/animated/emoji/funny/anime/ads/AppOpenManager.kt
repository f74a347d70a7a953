/*
 * Keeps at most one app-open ad cached and shows it when the whole app comes back to the
 * foreground. loadAd starts a request, and its callback stores the ad and the time it arrived.
 * onStart, driven by ProcessLifecycleOwner, shows the cached ad over the latest started or resumed
 * activity when the user has consented and the ad is under four hours old; otherwise it requests a
 * new one. The activity callbacks keep currentActivity up to date, and isLoadingAd stops requests
 * from overlapping.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication
import app.ads.AppOpenAdCallback
import java.util.Date

class AppOpenManager(val application: MyApplication?) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isShowingAd = false
    var currentActivity: Activity? = null
    var loadTime: Long = 0
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var preferences: SharedPreferences? = null

    init {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        preferences = if (application != null) {
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        } else {
            null
        }
    }

    /**
     * Compares the milliseconds since loadTime with numHours hours. For an ad loaded three hours
     * ago with numHours 4, 10,800,000 < 14,400,000 gives true; at five hours, 18,000,000 is not
     * less, giving false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun isAdAvailable(): Boolean {
        return (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4))
    }

    /**
     * Returns early while a request is in flight or a fresh ad is cached. Throws
     * NullPointerException if the manager was built without an application.
     */
    fun loadAd() {
        if (isLoadingAd) {
            return
        }
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
                loadTime = Date().time
            }

            // Failure only clears the flag, so the next foreground start triggers a new request.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
            }
        }
        val request = AdRequest.Builder().build()
        // Set before load is called so a second loadAd during the request returns at the first
        // check.
        isLoadingAd = true
        AppOpenAd.load(
            application!!,
            MyApplication.appOpenAdsID,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Clears the field whichever activity was destroyed; the next start or resume sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Does nothing, not even a load, unless has_user_consent is true and preferences exist.
     * Showing throws if no activity has been tracked.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (preferences != null) {
            val hasConsent = preferences!!.getBoolean("has_user_consent", false)
            if (hasConsent) {
                if (!isShowingAd && isAdAvailable()) {
                    Log.d("AppOpenManager", "Will show ad.")
                    val fullScreenContentCallback = AppOpenAdCallback(this)
                    appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    Log.d("AppOpenManager", "Can not show ad.")
                    loadAd()
                }
            }
        }
        Log.d("AppOpenManager", "onStart")
    }
}
