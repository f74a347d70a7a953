/*
 * Robolectric tests of start-up: the splash launch counter, consent handling, and when banner,
 * native, interstitial and app-open ads appear. Results are read from the app's preferences, the
 * UMP consent information and static ad-manager fields. Static state outlives a test in the JVM,
 * so @Before clears it. Nothing posted or delayed runs until a test idles the main looper.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.ConsentManager
import app.ads.InterstitialAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.launch
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.startProcess
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * The assertions hold only while the app writes its "applaunched" and consent keys to this
     * file named after its package.
     */
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private val consent = UserMessagingPlatform.getConsentInformation(app)

    @Before
    fun freshProcess() {
        ConsentManager.instance = null
        // Zeroing the counter keeps the exactly-once check below from counting initializations
        // made by other tests.
        MobileAds.initializations = 0
        // A null owner works only for static fields, and renaming any of these fields in
        // InterstitialAdManager makes getDeclaredField throw NoSuchFieldException here.
        reset(
            InterstitialAdManager::class.java, null, "interstitialAd" to null, "retryCount" to 0,
            "isReadyToShowAd" to false, "isRetryScheduled" to false, "isAdLoading" to false
        )
    }

    /** Sets fields that outlive a test in the JVM to a new process's values (static ones with a null owner). */
    private fun reset(type: Class<*>, owner: Any?, vararg values: Pair<String, Any?>) {
        for ((field, value) in values) {
            // A value of the wrong type for the field throws IllegalArgumentException.
            type.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
    }

    @Test
    fun splashCountsLaunchesUpToThree() {
        // The expected count runs 1, 2, 3, and the fourth launch must leave it at 3.
        repeat(4) { launch(SplashActivity::class.java) }
        assertEquals(3, prefs.getInt("applaunched", 0))
    }

    @Test
    fun obtainedConsentIsStoredAndStartsAdsOnce() {
        consent.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED)
        launch(SplashActivity::class.java)
        assertTrue(prefs.getBoolean("has_user_consent", false))
        assertEquals(1, MobileAds.initializations)
        assertTrue(InterstitialAdManager.isRetryScheduled)
    }

    @Test
    fun settingsButtonOpensThePrivacyOptionsForm() {
        consent.setPrivacyOptionsRequirementStatus(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
        val splash = launch(SplashActivity::class.java)
        assertEquals(View.VISIBLE, splash.settingBtn.visibility)
        val ad = AppOpenAd()
        // After the click's posted work runs, the manager is expected to hold this very ad.
        MobileAds.deliver(ad)
        splash.settingBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ad, app.appOpenManager.appOpenAd)
    }

    @Test
    fun acceptingTheAppsConsentDialogStoresBothFlags() {
        consent.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED)
        val splash = launch(SplashActivity::class.java)
        // The !! throws a NullPointerException if the NOT_REQUIRED status did not make the splash
        // open its own dialog.
        splash.consentDialog!!.findViewById<View>(R.id.acceptBtn).performClick()
        assertTrue(prefs.getBoolean("googleads_consent", false))
        assertTrue(prefs.getBoolean("has_user_consent", false))
        assertFalse(splash.consentDialog!!.isShowing)
    }

    @Test
    fun aFailedBannerHidesItsLayoutAndADeliveredNativeAdFillsItsOwn() {
        val empty = launch(CategoryActivity::class.java)
        assertEquals(View.GONE, empty.findViewById<FrameLayout>(R.id.bannerlayout).visibility)
        assertEquals(View.GONE, empty.findViewById<FrameLayout>(R.id.nativebannerlayout).visibility)

        // No banner is handed over, so only the native layout becomes visible, with the first
        // argument as its headline.
        MobileAds.deliver(NativeAd("Sticker Maker", "Install", null, null, 4.5))
        val filled = launch(CategoryActivity::class.java)
        val native = filled.findViewById<FrameLayout>(R.id.nativebannerlayout)
        assertEquals(View.VISIBLE, native.visibility)
        assertEquals("Sticker Maker", native.findViewById<TextView>(R.id.appinstall_headline).text)
        assertEquals(View.GONE, filled.findViewById<FrameLayout>(R.id.bannerlayout).visibility)
    }

    @Test
    fun interstitialShowsOnlyOnceTheRetryTimerAllowsIt() {
        val activity = launch(CategoryActivity::class.java)
        val ad = InterstitialAd()
        MobileAds.deliver(ad)
        InterstitialAdManager.loadInterstitialAd(activity)
        ShadowLooper.idleMainLooper()
        // The first show must do nothing even after the retry runnable has run, and 30 seconds of
        // looper time must let the second show the ad exactly once.
        InterstitialAdManager.retryRunnable.run()
        InterstitialAdManager.showInterstitialAd(activity)
        assertEquals(0, ad.shownCount)
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        InterstitialAdManager.showInterstitialAd(activity)
        assertEquals(1, ad.shownCount)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackOnlyWithConsentAndAFreshAd() {
        val manager = app.appOpenManager
        val fresh = AppOpenAd()
        manager.appOpenAd = fresh
        manager.loadTime = Date().time
        // The reset below names private ProcessLifecycleOwner fields that must exist on the test
        // classpath. True pause and stop flags make the next activity start count as the process
        // returning to the foreground.
        startProcess()
        // One process lifecycle serves the whole test JVM: activities earlier tests left started
        // must not count here.
        reset(
            ProcessLifecycleOwner::class.java, ProcessLifecycleOwner.get(),
            "mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Two seconds outlasts the delay ProcessLifecycleOwner waits before it reports the process
        // stopped, and restarting then brings the process back.
        val homeAndBack = {
            splash.pause().stop()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            splash.restart().resume()
        }
        homeAndBack()
        assertEquals(0, fresh.shownCount)

        // apply() updates the in-memory preferences at once, so the next round already sees
        // consent.
        prefs.edit().putBoolean("has_user_consent", true).apply()
        homeAndBack()
        assertEquals(1, fresh.shownCount)

        // Plays the SDK's part when the user closes the shown ad.
        fresh.fullScreenContentCallback.onAdDismissedFullScreenContent()
        val stale = AppOpenAd()
        manager.appOpenAd = stale
        // The ad is dated five hours back, which the test expects to be too old to show.
        manager.loadTime = Date().time - Duration.ofHours(5).toMillis()
        homeAndBack()
        ShadowLooper.idleMainLooper()
        assertEquals(0, stale.shownCount)
    }
}
