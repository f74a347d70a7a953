/*
 * Robolectric tests of adding sticker pack "love_2" to WhatsApp from its details screen. With an
 * activity registered for the enable-sticker-pack action, tapping add must start it for a result
 * naming the pack and the provider authority, and that provider must serve the pack. Without such
 * an activity, a "sticker_pack_not_added" prompt appears whose buttons open a store page or close
 * it.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.launchDetails
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.startProcess
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WhatsAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun process() = startProcess()
    private val packages = shadowOf(app.packageManager)

    /**
     * Only package names are set, and packages installed here stay installed for the rest of the
     * test.
     */
    private fun install(packageName: String) = packages.installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    })

    /** Taps the add button and returns the prompt shown, if any. */
    private fun add(activity: StickerPackDetailsActivity): AlertDialog? {
        activity.addToWhatsAppButton!!.performClick()
        // Idling lets the click's fragment commit run, so the prompt can be found by its tag.
        ShadowLooper.idleMainLooper()
        val prompt = activity.supportFragmentManager.findFragmentByTag("sticker_pack_not_added")
        // No prompt gives null through both nullable casts.
        return (prompt as DialogFragment?)?.dialog as AlertDialog?
    }

    @Test
    fun addSendsThePackToWhatsAppWhichReadsItThroughTheProvider() {
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.AddStickerPack")
        packages.addActivityIfNotPresent(whatsApp)
        // CATEGORY_DEFAULT is required for an implicit intent passed to startActivity to resolve
        // to this activity.
        packages.addIntentFilterForActivity(
            whatsApp,
            IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        )
        val activity = launchDetails("love_2")
        assertNull(add(activity))
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("love_2", sent.getStringExtra("sticker_pack_id"))
        assertEquals("Hugs and Kisses", sent.getStringExtra("sticker_pack_name"))

        val authority = sent.getStringExtra("sticker_pack_authority")
        val provider = Uri.parse("content://$authority")
        // A mismatched authority would send the queries below to another provider or to none.
        assertEquals(StickerContentProvider.metadataUri.authority, authority)
        // The test expects one metadata row and three sticker rows, and a tray file the provider
        // cannot serve makes the open throw.
        app.contentResolver.query(Uri.withAppendedPath(provider, "metadata/love_2"), null, null, null, null)!!
            .use { assertEquals(1, it.count) }
        app.contentResolver.query(Uri.withAppendedPath(provider, "stickers/love_2"), null, null, null, null)!!
            .use { assertEquals(3, it.count) }
        app.contentResolver.openAssetFileDescriptor(Uri.withAppendedPath(provider, "stickers_asset/love_2/tray.png"), "r")!!
            .close()

        // A cancelled result, as when WhatsApp declines, must leave exactly one fragment in the
        // activity.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun withoutWhatsAppThePromptsUpdateOpensTheStorePageOfTheInstalledVariant() {
        val activity = launchDetails("love_2")
        val expected = listOf(
            null,
            "http://play.google.com/store/apps/details?id=com.whatsapp.w4b",
            "https://play.google.com/store/apps/developer?id=WhatsApp+LLC"
        )
        // With nothing installed, the tap starts nothing. With w4b alone, it opens w4b's store
        // page, and with com.whatsapp added as well, the developer page. nextStartedActivity
        // consumes each record, so a round sees only what its own tap started.
        for ((installed, url) in listOf(null, "com.whatsapp.w4b", "com.whatsapp").zip(expected)) {
            installed?.let { install(it) }
            add(activity)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(url, shadowOf(activity).nextStartedActivity?.data?.toString())
        }
    }

    @Test
    fun dismissClosesThePrompt() {
        val activity = launchDetails("love_2")
        add(activity)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets the dismissal's fragment removal commit before the tag lookup.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("sticker_pack_not_added"))
    }
}
