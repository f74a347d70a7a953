/*
 * Robolectric tests of the catalogue layer. They cover the sticker content provider answering from
 * the content server's data, StickerPackRepository reading through it, and the rules of the
 * category and sticker JSON parsers. They also cover how the provider handles bad URIs, a stopped
 * server and a server that never answers. Each test starts with startProcess(), which brings up
 * the server and providers and waits for the catalogue cache. After each test the server is
 * started again.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.net.Uri
import android.util.JsonReader
import org.robolectric.RuntimeEnvironment
import app.sticker.AppHelper
import app.sticker.CategoryParser
import app.sticker.StickerParser
import com.tz.love.stickers.maker.animated.emoji.funny.anime.Start.Companion.startProcess
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sticker.StickerPackRepository
import java.io.File
import java.io.StringReader
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    private val base = StickerContentProvider.metadataUri

    /**
     * Builds provider URIs on the provider's authority from path segments: uri("stickers",
     * "love_2") gives the path stickers/love_2.
     */
    private fun uri(vararg path: String) = base.buildUpon().path(path.joinToString("/")).build()

    @Before
    fun process() = startProcess()

    /**
     * Runs after every test, since cachedCopiesServeWhileTheServerIsDown stops the server.
     */
    @After
    fun serverUp() = ContentServer.start()

    @Test
    fun providerServesPacksStickersAndFilesFetchedFromTheServer() {
        // The category keyword goes in the selection; the served "lovestickers" category has two
        // packs.
        resolver.query(base, null, "lovestickers", null, null)!!.use {
            assertEquals(2, it.count)
        }
        resolver.query(uri("metadata", "love_2"), null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Hugs and Kisses", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        resolver.query(uri("stickers", "love_2"), null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(3, it.count)
            // Column 0 is the file name and column 1 the comma-joined emojis, in the provider's
            // column order.
            assertEquals("01.webp", it.getString(0))
            assertEquals("❤,😍", it.getString(1))
        }
        // stickers_asset streams a sticker file; its bytes must equal the stub file in the working
        // directory.
        val served = resolver.openAssetFileDescriptor(uri("stickers_asset", "love_2", "02.webp"), "r")!!
            .createInputStream().use { it.readBytes() }
        assertEquals(File("stubs/data/stickers/love/love_2/02.webp").readBytes().toList(), served.toList())
    }

    @Test
    fun findPacksReadsACategoryThroughTheProvider() {
        val packs = StickerPackRepository.findPacks(app, "lovestickers")
        // Packs keep the provider's order, and the second pack's second sticker has one emoji.
        assertEquals(listOf("love_1", "love_2"), packs.map { it.identifier })
        assertEquals(listOf("😘"), packs[1].stickers!![1].emojis)
        assertEquals(3, packs[1].stickerCount)
        // An unknown keyword gives an empty list rather than an error.
        assertEquals(0, StickerPackRepository.findPacks(app, "unknown").size)
    }

    @Test
    fun categoryParserRules() {
        val items = CategoryParser.parseCategories(
            JsonReader(StringReader("""[{"category":"A b","image":"http://x/y.png","display_name":"A",
                "display_bgcolor":"#000000","image_bgcolor":"#FFFFFF","order":[1,2]}]"""))
        )
        // The parser rewrites an http image URL to https; the category key keeps its space and
        // case.
        assertEquals("https://x/y.png", items[0].image)
        assertEquals("A b", items[0].categoryKey)
        // A category that has only its key makes the parser throw NullPointerException.
        assertThrows(NullPointerException::class.java) {
            CategoryParser.parseCategories(JsonReader(StringReader("""[{"category":"A"}]""")))
        }
    }

    @Test
    fun stickerParserRefusesAPackWithoutItsTrayImage() {
        // A pack without tray_image_file is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            StickerParser.parseStickerPacks(
                JsonReader(StringReader("""{"sticker_packs":[{"identifier":"a_1","name":"A","stickers":[]}]}"""))
            )
        }
    }

    @Test
    fun providerRefusesUnknownUrisAndNamesWithASlash() {
        // A path the provider does not match throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            resolver.query(uri("elsewhere"), null, null, null, null)
        }
        // A keyword containing a slash gets an empty cursor rather than an exception.
        resolver.query(base, null, "../lovestickers", null, null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun cachedCopiesServeWhileTheServerIsDown() {
        ContentServer.stop()
        // A provider created while the server is down must still answer from the cached copies.
        val provider = Robolectric.buildContentProvider(StickerContentProvider::class.java).create().get()
        assertEquals(2, AppHelper.readCategories(app)!!.size)
        // funnycats was cached during startProcess, so its one pack is still listed.
        provider.query(base, null, "funnycats", null, null).use { assertEquals(1, it.count) }
        // No copy of this sticker file is available offline, so openAssetFile returns null instead
        // of throwing.
        assertEquals(null, provider.openAssetFile(uri("stickers_asset", "cats_1", "01.webp"), "r"))
    }

    @Test
    fun providerStartsWithoutWaitingForTheServer() {
        // A loopback socket that nothing ever accepts from: a connection can be opened, but no
        // reply ever comes.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("contentserver.address", "127.0.0.1:" + silent.localPort)
            val start = Thread { Robolectric.buildContentProvider(StickerContentProvider::class.java).create() }
            start.start()
            // Creating the provider must finish within 5000 ms, so its onCreate may not wait on
            // the network.
            start.join(5000)
            assertFalse(start.isAlive)
        }
    }
}
